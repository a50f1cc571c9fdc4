/* Stand-in for textUtilsLib (com.shuyu.textutillib): a mentioned user ("@name"). The app only keeps
   an (empty) list of these; nothing inserts mentions yet. */
package com.shuyu.textutillib.model;

public class UserModel {

    private final String userName;
    private final String userId;

    public UserModel(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }
}
