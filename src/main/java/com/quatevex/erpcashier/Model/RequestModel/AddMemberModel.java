/*
 * Member registration fields, all public strings with no constructor, so callers assign each one
 * and any field left unset stays null.
 */
package com.quatevex.erpcashier.Model.RequestModel;

public class AddMemberModel {
    public String user_name;
    public String sex;
    public String mobile;
    public String id_card;
    public String birthday;
    public String shop_id;
    public String member_sn;
    public String address;
    public String rank_id;
    public String phonetic_alphabet;
    public String city;

    public String province;
    public String region;
    public String region_code;


}
