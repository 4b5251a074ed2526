/*
 * Holds a company's printer settings as text. Each printing path has a prefix shared by a
 * ...Switch field and a ...Num field, and the class also keeps record bookkeeping: id, companyId,
 * create and update fields, delFlag and remarks. Getters and setters store and return values
 * unchanged, with no parsing, defaults or validation. Every field is null until set, and callers
 * must compare the switch strings and parse the limits themselves.
 */
package com.belvoro.mxj.bean;

/**
 * Unlike CustomerListBean, this class does not implement Serializable. As it stands, writing it
 * with ObjectOutputStream throws NotSerializableException.
 */
public class DeviceManageBean {
  /**
   * btBlthNum : 精臣上下架蓝牙标签打印数量限制
   * btBlthSwitch : 精臣上下架蓝牙标签打印 0关闭 1 开启
   * btCloudNum : 精臣上下架标签云打印 数量限制
   * btCloudSwitch : 精臣上下架标签云打印 0关闭 1 开启
   * delFlag : 是否删除（0 未删除 1 已删除）
   * feieWifiLabelNum : 飞鹅云打印机(wifi) 标签打印数量限制
   * feieWifiLabelSwitch : 飞鹅云打印机(wifi) 标签打印 0 关闭 1 开启
   * feieWifiReceiptNum : 飞鹅云打印机(wifi) 小票打印数量限制
   * feieWifiReceiptSwitch : 飞鹅云打印机(wifi) 小票打印（0关闭 1 开启）
   * khChengNum : 钥盟标签订单 快成标签打印数量限制
   * khChengSwitch : 钥盟标签订单 快成标签打印 0 关闭 1 开启
   * sprtBlthLabelNum : 商拍通蓝牙标签打印机标签打印数量限制
   * sprtBlthLabelSwitch : 商拍通蓝牙标签打印机标签打印
   * sprtBlthReceiptNum : 商拍通蓝牙标签打印机小票打印数量限制
   * sprtBlthReceiptSwitch : 商拍通蓝牙标签打印机小票打印
   * sprtBxBlthLabelNum : 商拍通标签蓝牙盒子标签打印数量限制
   * sprtBxBlthLabelSwitch : 商拍通标签蓝牙盒子标签打印
   * ymBlthNum : 钥盟蓝牙标签打印数量限制
   * ymBlthSwitch : 钥盟蓝牙标签打印 0 关闭 1 开启
   * ymWifiNum : 钥盟wifi标签打印 打印数量限制
   * ymWifiSwitch : 钥盟wifi标签打印 0 关闭 1 开启
   */

  private String btBlthNum;
  /**
   * There are ten prefix pairs. The switch and the limit are separate fields, so nothing stops a
   * limit from being set while its switch is off, or the other way round.
   */
  private String btBlthSwitch;
  private String btCloudNum;
  private String btCloudSwitch;
  /**
   * companyId, id and the create and update fields are plain text, kept apart from the printer
   * pairs.
   */
  private String companyId;
  private String createBy;
  private String createTime;
  /**
   * The 0/1 meaning listed above is not enforced here; any string or null can be stored.
   */
  private String delFlag;
  private String feieWifiLabelNum;
  private String feieWifiLabelSwitch;
  private String feieWifiReceiptNum;
  private String feieWifiReceiptSwitch;
  private String id;
  private String khChengNum;
  private String khChengSwitch;
  private String remarks;
  private String sprtBlthLabelNum;
  private String sprtBlthLabelSwitch;
  private String sprtBlthReceiptNum;
  private String sprtBlthReceiptSwitch;
  private String sprtBxBlthLabelNum;
  private String sprtBxBlthLabelSwitch;
  private String updateBy;
  private String updateTime;
  private String ymBlthNum;
  private String ymBlthSwitch;
  private String ymWifiNum;
  private String ymWifiSwitch;

  /**
   * None of these accessors converts the Num strings. A value such as "10" must be parsed by the
   * caller, and null comes back when the source never set the field.
   */
  public String getBtBlthNum() {
    return btBlthNum;
  }

  public void setBtBlthNum(String btBlthNum) {
    this.btBlthNum = btBlthNum;
  }

  public String getBtBlthSwitch() {
    return btBlthSwitch;
  }

  public void setBtBlthSwitch(String btBlthSwitch) {
    this.btBlthSwitch = btBlthSwitch;
  }

  public String getBtCloudNum() {
    return btCloudNum;
  }

  public void setBtCloudNum(String btCloudNum) {
    this.btCloudNum = btCloudNum;
  }

  public String getBtCloudSwitch() {
    return btCloudSwitch;
  }

  public void setBtCloudSwitch(String btCloudSwitch) {
    this.btCloudSwitch = btCloudSwitch;
  }

  public String getCompanyId() {
    return companyId;
  }

  public void setCompanyId(String companyId) {
    this.companyId = companyId;
  }

  public String getCreateBy() {
    return createBy;
  }

  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getDelFlag() {
    return delFlag;
  }

  public void setDelFlag(String delFlag) {
    this.delFlag = delFlag;
  }

  /**
   * The feieWifi prefix has two separate pairs, one for labels and one for receipts, each with its
   * own switch and limit.
   */
  public String getFeieWifiLabelNum() {
    return feieWifiLabelNum;
  }

  public void setFeieWifiLabelNum(String feieWifiLabelNum) {
    this.feieWifiLabelNum = feieWifiLabelNum;
  }

  public String getFeieWifiLabelSwitch() {
    return feieWifiLabelSwitch;
  }

  public void setFeieWifiLabelSwitch(String feieWifiLabelSwitch) {
    this.feieWifiLabelSwitch = feieWifiLabelSwitch;
  }

  public String getFeieWifiReceiptNum() {
    return feieWifiReceiptNum;
  }

  public void setFeieWifiReceiptNum(String feieWifiReceiptNum) {
    this.feieWifiReceiptNum = feieWifiReceiptNum;
  }

  public String getFeieWifiReceiptSwitch() {
    return feieWifiReceiptSwitch;
  }

  public void setFeieWifiReceiptSwitch(String feieWifiReceiptSwitch) {
    this.feieWifiReceiptSwitch = feieWifiReceiptSwitch;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getKhChengNum() {
    return khChengNum;
  }

  public void setKhChengNum(String khChengNum) {
    this.khChengNum = khChengNum;
  }

  public String getKhChengSwitch() {
    return khChengSwitch;
  }

  public void setKhChengSwitch(String khChengSwitch) {
    this.khChengSwitch = khChengSwitch;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  /**
   * The sprtBlth prefix also splits into label and receipt pairs, read independently.
   */
  public String getSprtBlthLabelNum() {
    return sprtBlthLabelNum;
  }

  public void setSprtBlthLabelNum(String sprtBlthLabelNum) {
    this.sprtBlthLabelNum = sprtBlthLabelNum;
  }

  public String getSprtBlthLabelSwitch() {
    return sprtBlthLabelSwitch;
  }

  public void setSprtBlthLabelSwitch(String sprtBlthLabelSwitch) {
    this.sprtBlthLabelSwitch = sprtBlthLabelSwitch;
  }

  public String getSprtBlthReceiptNum() {
    return sprtBlthReceiptNum;
  }

  public void setSprtBlthReceiptNum(String sprtBlthReceiptNum) {
    this.sprtBlthReceiptNum = sprtBlthReceiptNum;
  }

  public String getSprtBlthReceiptSwitch() {
    return sprtBlthReceiptSwitch;
  }

  public void setSprtBlthReceiptSwitch(String sprtBlthReceiptSwitch) {
    this.sprtBlthReceiptSwitch = sprtBlthReceiptSwitch;
  }

  /**
   * The sprtBx prefix has only a label pair, with no receipt counterpart of the kind sprtBlth has.
   */
  public String getSprtBxBlthLabelNum() {
    return sprtBxBlthLabelNum;
  }

  public void setSprtBxBlthLabelNum(String sprtBxBlthLabelNum) {
    this.sprtBxBlthLabelNum = sprtBxBlthLabelNum;
  }

  public String getSprtBxBlthLabelSwitch() {
    return sprtBxBlthLabelSwitch;
  }

  public void setSprtBxBlthLabelSwitch(String sprtBxBlthLabelSwitch) {
    this.sprtBxBlthLabelSwitch = sprtBxBlthLabelSwitch;
  }

  public String getUpdateBy() {
    return updateBy;
  }

  public void setUpdateBy(String updateBy) {
    this.updateBy = updateBy;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  /**
   * The ymBlth and ymWifi pairs below follow the same pattern: a stored string in, the same string
   * out.
   */
  public String getYmBlthNum() {
    return ymBlthNum;
  }

  public void setYmBlthNum(String ymBlthNum) {
    this.ymBlthNum = ymBlthNum;
  }

  public String getYmBlthSwitch() {
    return ymBlthSwitch;
  }

  public void setYmBlthSwitch(String ymBlthSwitch) {
    this.ymBlthSwitch = ymBlthSwitch;
  }

  public String getYmWifiNum() {
    return ymWifiNum;
  }

  public void setYmWifiNum(String ymWifiNum) {
    this.ymWifiNum = ymWifiNum;
  }

  /**
   * Like every switch getter, this one returns the raw string. A check such as
   * "1".equals(getYmWifiSwitch()) would treat null or any other text as off.
   */
  public String getYmWifiSwitch() {
    return ymWifiSwitch;
  }

  public void setYmWifiSwitch(String ymWifiSwitch) {
    this.ymWifiSwitch = ymWifiSwitch;
  }
}
