/*
 * Holds check-in count, score, experience and a separate AddScore, all ints that default to zero.
 * AddScore is kept apart from UserScore, and setting one never changes the other.
 */
package com.miremex.common.bean.usercenter;

/**
 * 用户签到次数、积分与经验
 */
public class UserScoreBean
{
	
	private int CheckInCount;
	
	public int getCheckInCount()
	{
		return CheckInCount;
	}
	
	public void setCheckInCount(int checkInCount)
	{
		CheckInCount = checkInCount;
	}
	
	private int UserScore;//用户积分
	
	public int getUserScore()
	{
		return UserScore;
	}
	
	public void setUserScore(int userScore)
	{
		UserScore = userScore;
	}
	
	private int UserExperience;//用户经验值
	
	public int getUserExperience()
	{
		return UserExperience;
	}
	
	public void setUserExperience(int userExperience)
	{
		UserExperience = userExperience;
	}
	
	private int AddScore;
	
	public int getAddScore(){
		return  AddScore;
	}
	
	public void setAddScore(int addScore){
		this.AddScore = addScore;
	}
}
