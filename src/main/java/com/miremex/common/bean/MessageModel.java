/*
 * Carries one message between a sender and a receiver, with ID, user name and nickname for each
 * side, plus content, time, type, read state and two counters, all exposed as unvalidated getters
 * and setters.
 */
package com.miremex.common.bean;

public class MessageModel {

	private int MessageID;
	private String ReceiveUserID;
	private String ReceiveUserName;
	private String ReceiveNickname;
	/**
	 * Defaults to false, so isReadStatus returns false until setReadStatus is called.
	 */
	private boolean ReadStatus;
	private String MessageContent;
	/**
	 * Time and type are plain strings, stored and returned exactly as given.
	 */
	private String MessageTime;
	private String MessageType;
	private String SendUserID;
	private String SendUserName;
	private String SendNickname;
	/**
	 * The two count fields are not tied to the per-message fields by any code here, and each stays
	 * 0 until its setter runs.
	 */
	private int SystemMessageCount;
	private int MineMessageCount;

	public int getSystemMessageCount() {
		return SystemMessageCount;
	}

	public void setSystemMessageCount(int systemMessageCount) {
		// Fields start with a capital letter, so setters assign them without this; the lowercase
		// parameter differs only in case, which keeps the line from assigning a field to itself.
		SystemMessageCount = systemMessageCount;
	}

	public int getMineMessageCount() {
		return MineMessageCount;
	}

	public void setMineMessageCount(int mineMessageCount) {
		MineMessageCount = mineMessageCount;
	}

	public int getMessageID() {
		return MessageID;
	}

	public void setMessageID(int messageID) {
		MessageID = messageID;
	}

	public String getReceiveUserID() {
		return ReceiveUserID;
	}

	public void setReceiveUserID(String receiveUserID) {
		ReceiveUserID = receiveUserID;
	}

	public String getReceiveUserName() {
		return ReceiveUserName;
	}

	public void setReceiveUserName(String receiveUserName) {
		ReceiveUserName = receiveUserName;
	}

	public String getReceiveNickname() {
		return ReceiveNickname;
	}

	public void setReceiveNickname(String receiveNickname) {
		ReceiveNickname = receiveNickname;
	}

	public boolean isReadStatus() {
		return ReadStatus;
	}

	public void setReadStatus(boolean readStatus) {
		ReadStatus = readStatus;
	}

	public String getMessageContent() {
		return MessageContent;
	}

	public void setMessageContent(String messageContent) {
		MessageContent = messageContent;
	}

	public String getMessageTime() {
		return MessageTime;
	}

	public void setMessageTime(String messageTime) {
		MessageTime = messageTime;
	}

	public String getMessageType() {
		return MessageType;
	}

	public void setMessageType(String messageType) {
		MessageType = messageType;
	}

	public String getSendUserID() {
		return SendUserID;
	}

	public void setSendUserID(String sendUserID) {
		SendUserID = sendUserID;
	}

	public String getSendUserName() {
		return SendUserName;
	}

	public void setSendUserName(String sendUserName) {
		SendUserName = sendUserName;
	}

	public String getSendNickname() {
		return SendNickname;
	}

	public void setSendNickname(String sendNickname) {
		SendNickname = sendNickname;
	}
}
