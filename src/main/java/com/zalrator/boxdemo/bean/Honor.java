/*
 * Carries one honor record as seven String fields with plain getters and setters and no behavior.
 * Because it is Serializable, a whole record can be passed as one object. Every field starts null
 * until it is set, and nothing checks what the fields contain.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class Honor implements Serializable {
    private String honorIntroduce;
    private String honorName;
    private String honorProject;
    private String honorType;
    /**
     * masterHonorId is the only id field. As a String it is compared as text, and nothing here
     * ensures it is present or unique.
     */
    private String masterHonorId;
    private String honorSynopsis;
    /**
     * honorImg is held as a plain string, and the bean never loads or checks it.
     */
    private String honorImg;

    public String getHonorIntroduce() {
        return honorIntroduce;
    }

    public void setHonorIntroduce(String honorIntroduce) {
        this.honorIntroduce = honorIntroduce;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public String getHonorProject() {
        return honorProject;
    }

    public void setHonorProject(String honorProject) {
        this.honorProject = honorProject;
    }

    public String getHonorType() {
        return honorType;
    }

    public void setHonorType(String honorType) {
        this.honorType = honorType;
    }

    public String getMasterHonorId() {
        return masterHonorId;
    }

    public void setMasterHonorId(String masterHonorId) {
        this.masterHonorId = masterHonorId;
    }

    public String getHonorSynopsis() {
        return honorSynopsis;
    }

    public void setHonorSynopsis(String honorSynopsis) {
        this.honorSynopsis = honorSynopsis;
    }

    public String getHonorImg() {
        return honorImg;
    }

    public void setHonorImg(String honorImg) {
        this.honorImg = honorImg;
    }
}
