/*
 * Bridges a completed task to one of several targets, with kind choosing the action and the type
 * target must have. Kinds 0 to 4 reply true to a MethodChannel.Result on success, or an error
 * coded with the Phenotype operation name on failure. Kind 5 reports sign-out to an AuthHelper, 6
 * closes a ResourceHolder and 7 counts down a CountDownLatch. Any other kind resumes a Kotlin
 * continuation. A target of the wrong type for its kind fails with a ClassCastException.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.CountDownLatch;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

/** Completion listener whose behaviour is selected by {@code kind}. */
public final class ResultCallback2 implements OnCompleteListener {
  /**
   * Values 0 to 7 have their own cases; any other value takes the continuation path.
   */
  private final int kind;
  /**
   * Its runtime type must match what the chosen case casts it to.
   */
  public final Object target;

  public ResultCallback2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onComplete(Task task) {
    // Each of the cases 0 to 4 differs only in the error code string sent on failure.
    switch (kind){
      case 0: {
        final MethodChannel.Result result = (MethodChannel.Result) target;
        if (task.isSuccessful()) {
          result.success(/*result=*/true);
        } else {
          result.error("Phenotype.register", task.getException().getMessage(), "");
        }
        return;
      }
      case 1: {
        final MethodChannel.Result result = (MethodChannel.Result) target;
        if (task.isSuccessful()) {
          result.success(/*result=*/true);
        } else {
          result.error("Phenotype.unregister", task.getException().getMessage(), "");
        }
        return;
      }
      case 2: {
        final MethodChannel.Result result = (MethodChannel.Result) target;
        if (task.isSuccessful()) {
          result.success(/*result=*/true);
        } else {
          result.error("Phenotype.setExternalExperimentIds", task.getException().getMessage(), "");
        }
        return;
      }
      case 3: {
        final MethodChannel.Result result = (MethodChannel.Result) target;
        if (task.isSuccessful()) {
          result.success(/*result=*/true);
        } else {
          result.error("Phenotype.setFlagOverride", task.getException().getMessage(), "");
        }
        return;
      }
      case 4: {
        final MethodChannel.Result result = (MethodChannel.Result) target;
        if (task.isSuccessful()) {
          result.success(/*result=*/true);
        } else {
          result.error("Phenotype.commit", task.getException().getMessage(), "");
        }
        return;
      }
      case 5: {
        final AuthHelper authHelper = (AuthHelper) target;
        if (task.isSuccessful()) {
          // A null results map is passed on success; failure reports the "status" key with a fixed
          // message.
          authHelper.signedOut(/*resultsMap=*/null);
        } else {
          authHelper.signOutFailed("status", "Failed to signout.");
        }
      }
      return;
      case 6:
        {
          ResourceHolder resourceHolder = (ResourceHolder) target;
          // Cases 6 and 7 act without checking whether the task succeeded.
          resourceHolder.close();
          return;
        }
      case 7:
        {
          InstanceIdStore store = FirebaseInstanceId.store;
          ((CountDownLatch) target).countDown();
          return;
        }
      default:
        {
          // With no exception the result is passed on, or the continuation cancelled with the task.
          // With an exception, the Continuation resumes with it as its failure.
          Exception exception = task.getException();
          if (exception == null) {
            // A cancelled task with no exception cancels the continuation, which must then be a
            // CancellableContinuation.
            if (task.isCanceled()) {
              ((CancellableContinuation) target).cancel(null);
            } else {
              ((Continuation) target).resumeWith(task.getResult());
            }
            return;
          }
          ((Continuation) target).resumeWith(kotlin.ResultKt.createFailure(exception));
          return;
        }
    }
  }

  /**
   * The byte[] argument only tells this overload apart; it is not stored.
   */
  public ResultCallback2(Object target, int kind, byte[] overloadMarker) {
    this.kind = kind;
    this.target = target;
  }
}
