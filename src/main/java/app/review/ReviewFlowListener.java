package app.review;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Carries on once the review request completes: a ready flow is launched, and the store page opens
 * when the flow is done or when no flow could be had.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final ReviewManager reviewManager;
    public final Activity activity;
    public final Uri storeUri;

    public ReviewFlowListener(ReviewManager reviewManager, Activity activity, Uri storeUri) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.storeUri = storeUri;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful() && task.getResult() instanceof ReviewInfo) {
            reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult()).addOnCompleteListener(this);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
        }
    }
}
