/*
 * Two ints with a getter and setter each; both read 0 until set.
 */
package com.miremex.common.bean.usercenter;

/**
 * Points (Scores) and gold (Gold) a user action earned.
 */
public class ScoresBean {
	private int Scores;
	private int Gold;

	public int getScores() {
		return Scores;
	}

	public void setScores(int Scores) {
		this.Scores = Scores;
	}

	public int getGold() {
		return Gold;
	}

	public void setGold(int Gold) {
		this.Gold = Gold;
	}

}
