/*
 * Describes one piece of student work in full: the class, coach, venue and student it belongs to,
 * its name, text, type, progress and status, the attached files, the names and photo strings of
 * the staff involved, and the coach's evaluation and grade. Every field is stored as set through
 * plain accessors, with no checks and no value derived from another. Serializable, so the whole
 * record, file list included, can pass through Java object serialization, which also requires the
 * WorkFileBean objects and the list implementation to be serializable.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class WorkDetailBean implements Serializable {

    private String chiefCoachName;
    private long classId;
    private String className;
    private long coachId;
    /**
     * A plain long that reads 0 until set. No time unit is fixed here.
     */
    private long createTime;
    /**
     * Holds whatever list is set and stays null until then, so iterating it without a null check
     * throws NullPointerException.
     */
    private List<WorkFileBean> fileDataList;

    /**
     * finishProgress and finishStatus are separate ints, and nothing here keeps a status in step
     * with a progress value.
     */
    private int finishProgress;
    private int finishStatus;
    private String homeWorkImg;
    private long id;
    /**
     * A raw int flag that reads 0 until set. Its meaning lives in the code that reads it.
     */
    private int isSynch;
    private long studentId;
    private String studentName;
    private long venueId;
    private String venueName;
    /**
     * A count kept as text, so changing it needs Integer.parseInt first. For example, "41" plus
     * one becomes 42 only after parsing.
     */
    private String watchNumber;
    private long workId;
    private String workInfo;
    private String workName;
    /**
     * workType is an int code while fileType is a String. The two are set separately and never
     * checked against each other.
     */
    private int workType;
    private String fileType;

    /**
     * Staff names and photo strings come in pairs per role, and each is set on its own, so a name
     * can be present while its photo is null.
     */
    private String teachingAssistantName;
    private String chiefCoachPhoto;
    private String principalName;
    private String principalPhoto;
    private String teachingAssistantPhoto;
    private String coachEvaluate;
    /**
     * An int grade that reads 0 until set, so an ungraded record and a grade of 0 look the same.
     */
    private int workGrade;
    private String workExperiences;

    public String getChiefCoachName() {
        return chiefCoachName;
    }

    public void setChiefCoachName(String chiefCoachName) {
        this.chiefCoachName = chiefCoachName;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getCoachId() {
        return coachId;
    }

    public void setCoachId(long coachId) {
        this.coachId = coachId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFinishProgress() {
        return finishProgress;
    }

    public void setFinishProgress(int finishProgress) {
        this.finishProgress = finishProgress;
    }

    public int getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(int finishStatus) {
        this.finishStatus = finishStatus;
    }

    public String getHomeWorkImg() {
        return homeWorkImg;
    }

    public void setHomeWorkImg(String homeWorkImg) {
        this.homeWorkImg = homeWorkImg;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsSynch() {
        return isSynch;
    }

    public void setIsSynch(int isSynch) {
        this.isSynch = isSynch;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public long getVenueId() {
        return venueId;
    }

    public void setVenueId(long venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(String watchNumber) {
        this.watchNumber = watchNumber;
    }

    public long getWorkId() {
        return workId;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }

    public String getWorkInfo() {
        return workInfo;
    }

    public void setWorkInfo(String workInfo) {
        this.workInfo = workInfo;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean's list.
     */
    public List<WorkFileBean> getFileDataList() {
        return fileDataList;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes show up here.
     */
    public void setFileDataList(List<WorkFileBean> fileDataList) {
        this.fileDataList = fileDataList;
    }

    public String getTeachingAssistantName() {
        return teachingAssistantName;
    }

    public void setTeachingAssistantName(String teachingAssistantName) {
        this.teachingAssistantName = teachingAssistantName;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public String getChiefCoachPhoto() {
        return chiefCoachPhoto;
    }

    public void setChiefCoachPhoto(String chiefCoachPhoto) {
        this.chiefCoachPhoto = chiefCoachPhoto;
    }

    public String getTeachingAssistantPhoto() {
        return teachingAssistantPhoto;
    }

    public void setTeachingAssistantPhoto(String teachingAssistantPhoto) {
        this.teachingAssistantPhoto = teachingAssistantPhoto;
    }

    public String getPrincipalPhoto() {
        return principalPhoto;
    }

    public void setPrincipalPhoto(String principalPhoto) {
        this.principalPhoto = principalPhoto;
    }

    public String getCoachEvaluate() {
        return coachEvaluate;
    }

    public void setCoachEvaluate(String coachEvaluate) {
        this.coachEvaluate = coachEvaluate;
    }

    public int getWorkGrade() {
        return workGrade;
    }

    public void setWorkGrade(int workGrade) {
        this.workGrade = workGrade;
    }

    public String getWorkExperiences() {
        return workExperiences;
    }

    public void setWorkExperiences(String workExperiences) {
        this.workExperiences = workExperiences;
    }

    public String getFileType() {
        return fileType;
    }

    /**
     * A text value with no check against workType.
     */
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
