/*
 * Holds the logged-in user's profile as public fields with no methods, so code reads and writes
 * them directly.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

//登录信息实体
public class LoginBean implements Serializable {
    /**
     * id and balance are Integer and may be null, while isMember is an int that defaults to 0.
     */
    public Integer id;
    public String nickName;
    public String memberEndTime;
    public String headSmallImage;
    public String age;
    public String sex;
    public String headBigImage;
    public String phone;
    public String education;
    public String memberMonth;
    public String memberBeginTime;
    public String registrationTime;
    public String orignalImage;
    public String weixinOpenid;
    public String qqOpenid;
    public String buyTime;
    public String userStatus;
    public Integer balance;
    public String updateTime;
    public String loginTime;//是否是第一次登录，第一次进行设置
    public int isMember;//是否是会员，0不是，1是
}
