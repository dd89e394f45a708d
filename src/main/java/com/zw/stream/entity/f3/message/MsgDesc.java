/*
 * Mutable description of one message: its client, message id, serial number, type, the id and
 * serial of the message it answers, monitored object, platform group, status, system time, an
 * identification id, a reissue flag and a send type. Only getters and setters change or read
 * state; nothing checks values on the way in. The equals, hashCode and toString methods all read
 * fields through the getters and cover all fourteen fields. canEqual is consulted from equals, so
 * a subclass can stay unequal to plain instances.
 */
package com.zw.stream.entity.f3.message;

public class MsgDesc implements MsgBean {

    private String clientId;
    private Integer msgId;//消息类型ID
    private Integer msgSn;//消息流水号
    private Integer type;//消息类型
    private Integer sourceMsgId;//应答消息体Id
    private Integer sourceMsgSn;//应答消息流水号
    private Long   monitorId;//监控对象Id
    private String monitorName;//监控对象名称
    private Long platformId;//所属平台分组
    private Integer status;//消息状态
    private Long sysTime;
    private String identificationId;
    /**
     * Starts at 0, so an instance counts as not reissued until setReissue is called.
     */
    private Integer reissue = 0;//是否是补发(0：否，1：是)
    /**
     * Defaults to 1 and, unlike the other fields, is protected, so subclasses can assign it
     * directly without the setter.
     */
    protected Integer sendType = 1;

    public String getClientId() {
        return clientId;
    }

    public Integer getMsgId() {
        return msgId;
    }

    public Integer getMsgSn() {
        return msgSn;
    }

    public Integer getType() {
        return type;
    }

    public Integer getSourceMsgId() {
        return sourceMsgId;
    }

    public Integer getSourceMsgSn() {
        return sourceMsgSn;
    }

    public Long getMonitorId() {
        return monitorId;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public Long getPlatformId() {
        return platformId;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getSysTime() {
        return sysTime;
    }

    public String getIdentificationId() {
        return identificationId;
    }

    public Integer getReissue() {
        return reissue;
    }

    public Integer getSendType() {
        return sendType;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setMsgId(Integer msgId) {
        this.msgId = msgId;
    }

    public void setMsgSn(Integer msgSn) {
        this.msgSn = msgSn;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setSourceMsgId(Integer sourceMsgId) {
        this.sourceMsgId = sourceMsgId;
    }

    public void setSourceMsgSn(Integer sourceMsgSn) {
        this.sourceMsgSn = sourceMsgSn;
    }

    public void setMonitorId(Long monitorId) {
        this.monitorId = monitorId;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public void setPlatformId(Long platformId) {
        this.platformId = platformId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSysTime(Long sysTime) {
        this.sysTime = sysTime;
    }

    public void setIdentificationId(String identificationId) {
        this.identificationId = identificationId;
    }

    /**
     * Accepts any Integer, including null; nothing here restricts it to 0 or 1, and null still
     * compares and hashes without error.
     */
    public void setReissue(Integer reissue) {
        this.reissue = reissue;
    }

    /**
     * Accepts any Integer including null; the default of 1 is lost once this is called.
     */
    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }

    /**
     * Returns true at once for the same reference, false for anything that is not a MsgDesc, then
     * compares every field pairwise and stops at the first difference; two nulls count as equal, a
     * null and a value do not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MsgDesc)) return false;
        MsgDesc other = (MsgDesc) o;
        // Asking the other object as well keeps equals symmetric: if the other is a subclass whose
        // canEqual demands its own type, it rejects this plain instance even though the instanceof
        // check above passed.
        if (!other.canEqual((Object) this)) return false;
        Object this$msgId = this.getMsgId();
        Object other$msgId = other.getMsgId();
        // Boxed equals compares by value, so two separate Integer objects holding 5 match, which
        // reference comparison would not guarantee outside the small cached range.
        if (this$msgId == null ? other$msgId != null : !this$msgId.equals(other$msgId)) return false;
        Object this$msgSn = this.getMsgSn();
        Object other$msgSn = other.getMsgSn();
        if (this$msgSn == null ? other$msgSn != null : !this$msgSn.equals(other$msgSn)) return false;
        Object this$type = this.getType();
        Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        Object this$sourceMsgId = this.getSourceMsgId();
        Object other$sourceMsgId = other.getSourceMsgId();
        if (this$sourceMsgId == null ? other$sourceMsgId != null : !this$sourceMsgId.equals(other$sourceMsgId)) return false;
        Object this$sourceMsgSn = this.getSourceMsgSn();
        Object other$sourceMsgSn = other.getSourceMsgSn();
        if (this$sourceMsgSn == null ? other$sourceMsgSn != null : !this$sourceMsgSn.equals(other$sourceMsgSn)) return false;
        Object this$monitorId = this.getMonitorId();
        Object other$monitorId = other.getMonitorId();
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
        Object this$platformId = this.getPlatformId();
        Object other$platformId = other.getPlatformId();
        if (this$platformId == null ? other$platformId != null : !this$platformId.equals(other$platformId)) return false;
        Object this$status = this.getStatus();
        Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        Object this$sysTime = this.getSysTime();
        Object other$sysTime = other.getSysTime();
        if (this$sysTime == null ? other$sysTime != null : !this$sysTime.equals(other$sysTime)) return false;
        Object this$reissue = this.getReissue();
        Object other$reissue = other.getReissue();
        if (this$reissue == null ? other$reissue != null : !this$reissue.equals(other$reissue)) return false;
        Object this$sendType = this.getSendType();
        Object other$sendType = other.getSendType();
        if (this$sendType == null ? other$sendType != null : !this$sendType.equals(other$sendType)) return false;
        Object this$clientId = this.getClientId();
        Object other$clientId = other.getClientId();
        if (this$clientId == null ? other$clientId != null : !this$clientId.equals(other$clientId)) return false;
        Object this$monitorName = this.getMonitorName();
        Object other$monitorName = other.getMonitorName();
        if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
            return false;
        Object this$identificationId = this.getIdentificationId();
        Object other$identificationId = other.getIdentificationId();
        if (this$identificationId == null ? other$identificationId != null : !this$identificationId.equals(other$identificationId))
            return false;
        return true;
    }

    /**
     * Base rule accepts any MsgDesc; a subclass that adds fields to equality can override this to
     * require its own type, and equals on either side then returns false.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MsgDesc;
    }

    /**
     * Folds the same fields as equals in a fixed order, so equal objects always hash alike.
     * Example: msgId 5 gives 1*59+5 = 64, then a null msgSn gives 64*59+43 = 3819, and so on; int
     * overflow simply wraps.
     */
    @Override
    public int hashCode() {
        // 59 is the multiplier per field and 43 stands in for any null field, so a null still
        // shifts the hash rather than adding zero.
        final int PRIME = 59;
        int result = 1;
        Object $msgId = this.getMsgId();
        result = result * PRIME + ($msgId == null ? 43 : $msgId.hashCode());
        Object $msgSn = this.getMsgSn();
        result = result * PRIME + ($msgSn == null ? 43 : $msgSn.hashCode());
        Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        Object $sourceMsgId = this.getSourceMsgId();
        result = result * PRIME + ($sourceMsgId == null ? 43 : $sourceMsgId.hashCode());
        Object $sourceMsgSn = this.getSourceMsgSn();
        result = result * PRIME + ($sourceMsgSn == null ? 43 : $sourceMsgSn.hashCode());
        Object $monitorId = this.getMonitorId();
        result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
        Object $platformId = this.getPlatformId();
        result = result * PRIME + ($platformId == null ? 43 : $platformId.hashCode());
        Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        Object $sysTime = this.getSysTime();
        result = result * PRIME + ($sysTime == null ? 43 : $sysTime.hashCode());
        Object $reissue = this.getReissue();
        result = result * PRIME + ($reissue == null ? 43 : $reissue.hashCode());
        Object $sendType = this.getSendType();
        result = result * PRIME + ($sendType == null ? 43 : $sendType.hashCode());
        Object $clientId = this.getClientId();
        result = result * PRIME + ($clientId == null ? 43 : $clientId.hashCode());
        Object $monitorName = this.getMonitorName();
        result = result * PRIME + ($monitorName == null ? 43 : $monitorName.hashCode());
        Object $identificationId = this.getIdentificationId();
        result = result * PRIME + ($identificationId == null ? 43 : $identificationId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field through its getter in declaration order, with nulls shown as the text
        // null, for example MsgDesc(clientId=null, msgId=5, ...).
        return "MsgDesc(clientId=" + this.getClientId() + ", msgId=" + this.getMsgId() + ", msgSn=" + this.getMsgSn() + ", type=" + this.getType() + ", sourceMsgId=" + this.getSourceMsgId() + ", sourceMsgSn=" + this.getSourceMsgSn() + ", monitorId=" + this.getMonitorId() + ", monitorName=" + this.getMonitorName() + ", platformId=" + this.getPlatformId() + ", status=" + this.getStatus() + ", sysTime=" + this.getSysTime() + ", identificationId=" + this.getIdentificationId() + ", reissue=" + this.getReissue() + ", sendType=" + this.getSendType() + ")";
    }
}
