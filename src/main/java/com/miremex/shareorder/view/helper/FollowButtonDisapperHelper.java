/*
 * Static helpers for the follow button. One fades a button out after showing it as followed. The
 * other asks for confirmation before an unfollow, then sends the request and updates both the
 * button and the shared FollowWatcher. A single static reference tracks the open confirmation
 * dialog, so a new request first dismisses any dialog still showing.
 */
package com.miremex.shareorder.view.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.miremex.shareorder.net.ShareOrderPostUtil;
import com.miremex.shareorder.util.FollowWatcher;
import com.miremex.shareorder.view.FollowButton;

public class FollowButtonDisapperHelper {

    /**
     * Held across calls and cleared by the dialog's own dismiss listener. While set, it keeps a
     * reference to the Context the dialog was built with.
     */
    static AlertDialog delFollowDialog;

    /**
     * Shows the followed state, then fades the button out over 500 ms; the listener is set on ani.
     */
    public static void sayGoodBye(final FollowButton btn) {
        btn.setIsFollow(true);
        AlphaAnimation ani = new AlphaAnimation(1, 0);
        ani.setDuration(500);
        // Without fill-after, the view returns to full opacity when the animation ends, which is
        // why onAnimationEnd hides it with GONE.
        ani.setFillAfter(false);

        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btn.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        btn.startAnimation(ani);

    }


    public static void showAskDelFollowDialog(Context c, final FollowButton btnFollow, final String userid, final String pwd, final String beFollowUserId) {
        // A non-null window token means the previous dialog is still attached to a window, so
        // dismiss is called only then.
        if (delFollowDialog != null && delFollowDialog.getWindow().getDecorView().getWindowToken() != null) {
            delFollowDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setMessage("取消关注吗？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Disabled while the request runs so repeated taps cannot send a second unfollow;
                // both callbacks re-enable it.
                btnFollow.setEnabled(false);
                ShareOrderPostUtil.delFollow(userid, pwd, beFollowUserId, new ShareOrderPostUtil.DefaultCallback() {
                    @Override
                    public void onSuccess(String s) {
                        btnFollow.setIsFollow(false);
                        btnFollow.setEnabled(true);
                        // Records the unfollow in the shared FollowWatcher only after a successful
                        // request, so a failure leaves the registry unchanged.
                        FollowWatcher.getInstance().delFollow(beFollowUserId);
                    }

                    @Override
                    public void onFailure(String msg) {
                        btnFollow.setEnabled(true);
                    }
                });
            }
        });
        // A null listener makes the negative button simply close the dialog.
        builder.setNegativeButton("否", null);
        delFollowDialog = builder.create();
        delFollowDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check stops a late dismiss of an older dialog from clearing the
                // reference to a newer one.
                if (delFollowDialog == dialog) {
                    delFollowDialog = null;
                }
            }
        });
        delFollowDialog.show();
    }
}
