/*
 * Envelope with one getter per possible payload, from member and student records to shop, order,
 * ranking, wallet and team data. The same element type often backs several fields, such as
 * StudentBean in studentInfo, studentList, studentCourseList and checkNoticeList, so the field to
 * read depends on which response arrived, not on the type wanted. Collections come in two shapes,
 * a bare List or a ListData wrapper, and callers must match the shape of the field they read.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The data payload of most responses. Each call fills only the fields it returns; the others stay
 * null. Serializable because screens pass it in Bundles.
 */
public class DataInfo implements Serializable {
    /**
     * A money amount kept as text; parse it before comparing or adding.
     */
    private String applyAmount;
    /**
     * Serializing a DataInfo writes every non-null field, so each bean type referenced here must
     * itself implement Serializable or writing fails with NotSerializableException; with no
     * serialVersionUID declared, adding or removing a field also changes the computed one and
     * breaks reading older serialized copies.
     */
    private UserInfo baseInfo;
    /**
     * Single VideoData; newList and videoData hold the same type inside ListData.
     */
    private VideoData boxingVideo;
    private WorkDetailBean brillWorkDetail;
    private ListData<WorkBean> brillWorkList;
    private String businessId;
    private ListData<CheckManageVosBean> checkManageVosList;
    private ListData<StudentBean> checkNoticeList;
    /**
     * A plain List of WorkBean, whereas brillWorkList wraps the same type in ListData, so the two
     * are read differently.
     */
    private List<WorkBean> classList;
    private String code;
    private List<CommodityData> commodityData;
    private ListData<DynamicsBean> communityList;
    private CourseSumBean courseSum;
    /**
     * One DynamicsBean, the element type of communityList and myDynamicList as well.
     */
    private DynamicsBean dynamic;
    /**
     * Plain List, not ListData; null when absent, so check it before iterating.
     */
    private List<CommentBean> dynamicComment;
    private ListData<NewsData> gameAlbumData;
    private List<Honor> honorList;
    private List<String> hotData;
    private String info;
    /**
     * IntegralBean is used three times: integral and platformIntegral as single objects and
     * venueIntegralList as a plain list.
     */
    private IntegralBean integral;
    private ListData<MasterData> masterData;
    /**
     * The single MasterData record, while masterData carries the same type inside ListData.
     */
    private MasterData masterInfo;
    private MemberRankBean memberRank;
    private ListData<MonthBean> monthsList;
    private MsgInfo msgInfo;
    private ListData<DynamicsBean> myDynamicList;
    private ListData<VideoData> newList;
    private ListData<NewsData> newsData;
    private SchoolInfo newsSchoolDetails;
    private ListData<NoticeData> noticeData;
    private ListData<OrderData> orderData;
    private ListData<GiftOrderBean> orderList;
    private List<PictureSetData> pictureSetData;
    private IntegralBean platformIntegral;
    private List<Production> productionList;
    private ListData<IncomeBean> profitList;
    /**
     * Typed IntegralExhibitionBean, not RankBean; studentRankList is the RankBean field, and
     * studentRank is a VenueIntegralBean like the items of venueRankingList.
     */
    private IntegralExhibitionBean rank;
    private List<RegionData> regionData;
    private ListData<RelationBean> relationList;
    private String schoolIntroduce;
    private List<SelectGameAlbumClassify> selectGameAlbumClassify;
    private IntegralProductsBean shop;
    /**
     * ListData of the same IntegralProductsBean type that shop holds singly.
     */
    private ListData<IntegralProductsBean> shopList;
    private ListData<StudentBean> studentCourseList;
    private StudentBean studentInfo;
    private ListData<StudentBean> studentList;
    private VenueIntegralBean studentRank;
    private List<RankBean> studentRankList;
    private ListData<TypeData> typeData;
    /**
     * Text handed back as is; the class neither parses nor checks it.
     */
    private String uploadAuth;
    private List<IntegralBean> venueIntegralList;
    private ListData<VenueIntegralBean> venueRankingList;
    private ListData<VideoData> videoData;
    /**
     * One MemberInfo, matching the element type of memberList.
     */
    private MemberInfo memberInfo;
    private ListData<MemberInfo> memberList;

    public String getApplyAmount() {
        return applyAmount;
    }

    public UserInfo getBaseInfo() {
        return baseInfo;
    }

    public VideoData getBoxingVideo() {
        return boxingVideo;
    }

    public WorkDetailBean getBrillWorkDetail() {
        return brillWorkDetail;
    }

    public ListData<WorkBean> getBrillWorkList() {
        return brillWorkList;
    }

    public String getBusinessId() {
        return businessId;
    }

    public ListData<CheckManageVosBean> getCheckManageVosList() {
        return checkManageVosList;
    }

    public ListData<StudentBean> getCheckNoticeList() {
        return checkNoticeList;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this payload;
     * the same holds for every List and ListData getter here.
     */
    public List<WorkBean> getClassList() {
        return classList;
    }

    public String getCode() {
        return code;
    }

    public List<CommodityData> getCommodityData() {
        return commodityData;
    }

    public ListData<DynamicsBean> getCommunityList() {
        return communityList;
    }

    public CourseSumBean getCourseSum() {
        return courseSum;
    }

    public DynamicsBean getDynamic() {
        return dynamic;
    }

    public List<CommentBean> getDynamicComment() {
        return dynamicComment;
    }

    public ListData<NewsData> getGameAlbumData() {
        return gameAlbumData;
    }

    public List<Honor> getHonorList() {
        return honorList;
    }

    public List<String> getHotData() {
        return hotData;
    }

    public String getInfo() {
        return info;
    }

    public IntegralBean getIntegral() {
        return integral;
    }

    public ListData<MasterData> getMasterData() {
        return masterData;
    }

    public MasterData getMasterInfo() {
        return masterInfo;
    }

    public MemberRankBean getMemberRank() {
        return memberRank;
    }

    public ListData<MonthBean> getMonthsList() {
        return monthsList;
    }

    public MsgInfo getMsgInfo() {
        return msgInfo;
    }

    public ListData<DynamicsBean> getMyDynamicList() {
        return myDynamicList;
    }

    public ListData<VideoData> getNewList() {
        return newList;
    }

    public ListData<NewsData> getNewsData() {
        return newsData;
    }

    public SchoolInfo getNewsSchoolDetails() {
        return newsSchoolDetails;
    }

    public ListData<NoticeData> getNoticeData() {
        return noticeData;
    }

    public ListData<OrderData> getOrderData() {
        return orderData;
    }

    public ListData<GiftOrderBean> getOrderList() {
        return orderList;
    }

    public List<PictureSetData> getPictureSetData() {
        return pictureSetData;
    }

    public IntegralBean getPlatformIntegral() {
        return platformIntegral;
    }

    public List<Production> getProductionList() {
        return productionList;
    }

    public ListData<IncomeBean> getProfitList() {
        return profitList;
    }

    public IntegralExhibitionBean getRank() {
        return rank;
    }

    public List<RegionData> getRegionData() {
        return regionData;
    }

    public ListData<RelationBean> getRelationList() {
        return relationList;
    }

    public String getSchoolIntroduce() {
        return schoolIntroduce;
    }

    public List<SelectGameAlbumClassify> getSelectGameAlbumClassify() {
        return selectGameAlbumClassify;
    }

    public IntegralProductsBean getShop() {
        return shop;
    }

    public ListData<IntegralProductsBean> getShopList() {
        return shopList;
    }

    public ListData<StudentBean> getStudentCourseList() {
        return studentCourseList;
    }

    public StudentBean getStudentInfo() {
        return studentInfo;
    }

    public ListData<StudentBean> getStudentList() {
        return studentList;
    }

    public VenueIntegralBean getStudentRank() {
        return studentRank;
    }

    public List<RankBean> getStudentRankList() {
        return studentRankList;
    }

    public ListData<TypeData> getTypeData() {
        return typeData;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public List<IntegralBean> getVenueIntegralList() {
        return venueIntegralList;
    }

    public ListData<VenueIntegralBean> getVenueRankingList() {
        return venueRankingList;
    }

    public ListData<VideoData> getVideoData() {
        return videoData;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public ListData<MemberInfo> getMemberList() {
        return memberList;
    }

    // points, wallet, team
    private WalletBean wallet;
    /**
     * chosen flags are taken as received; nothing here checks that only one account per payType
     * has chosen set.
     */
    private List<AccountBean> accountList;
    private ListData<WithdrawalBean> withdrawalList;
    /**
     * A plain List, while withdrawalList uses ListData.
     */
    private List<TeamBean> teamList;
    private String inviterName;
    /**
     * Primitive int, so an absent value reads as 0 and cannot be told apart from a real zero,
     * unlike the null left in absent object fields.
     */
    private int directCount;
    /**
     * Also 0 when absent.
     */
    private int teamCount;

    public WalletBean getWallet() {
        return wallet;
    }

    public List<AccountBean> getAccountList() {
        return accountList;
    }

    public ListData<WithdrawalBean> getWithdrawalList() {
        return withdrawalList;
    }

    public List<TeamBean> getTeamList() {
        return teamList;
    }

    public String getInviterName() {
        return inviterName;
    }

    public int getDirectCount() {
        return directCount;
    }

    public int getTeamCount() {
        return teamCount;
    }
}
