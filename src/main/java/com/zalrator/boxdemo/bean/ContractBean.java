/*
 * Records one contract entry with its base, upload details, two file paths, an image and two int
 * flags. It is a mutable serializable record accessed only through getters and setters, with no
 * validation or derived values.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, changing the field set breaks deserialization of instances
 * written earlier.
 */
public class ContractBean implements Serializable {
    private long baseId;
    private String baseName;
    private long contractId;
    /**
     * uploadTime and uploadUserId are plain longs that read 0 until set. Nothing requires both to
     * be filled together.
     */
    private long uploadTime;
    private long uploadUserId;
    /**
     * contractFilePath and manageFilePath are separate strings. Nothing keeps them consistent, and
     * either may be null.
     */
    private String contractFilePath;


    private String contractImg;
    /**
     * contractFlag and managerFlag default to 0, and no accepted values are enforced here.
     */
    private int contractFlag;
    private int managerFlag;
    private String manageFilePath;

    public long getBaseId() {
        return baseId;
    }

    public void setBaseId(long baseId) {
        this.baseId = baseId;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public long getContractId() {
        return contractId;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public long getUploadUserId() {
        return uploadUserId;
    }

    public void setUploadUserId(long uploadUserId) {
        this.uploadUserId = uploadUserId;
    }

    public String getContractFilePath() {
        return contractFilePath;
    }

    public void setContractFilePath(String contractFilePath) {
        this.contractFilePath = contractFilePath;
    }

    public String getContractImg() {
        return contractImg;
    }

    public void setContractImg(String contractImg) {
        this.contractImg = contractImg;
    }

    public int getContractFlag() {
        return contractFlag;
    }

    public void setContractFlag(int contractFlag) {
        this.contractFlag = contractFlag;
    }

    public int getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(int managerFlag) {
        this.managerFlag = managerFlag;
    }

    public String getManageFilePath() {
        return manageFilePath;
    }

    public void setManageFilePath(String manageFilePath) {
        this.manageFilePath = manageFilePath;
    }
}
