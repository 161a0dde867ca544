/*
 * Answers a VIP grade lookup with the grade, or with a message and a code.
 */
package cn.welmefen.common.api;

public interface VipGradeCallback {
	void onSuccess(String vipGrade);

	void onFailure(String msg, int code);
}
