// Stands in for the push library's maker of registration log events and a metrics service on an
// executor (CronetFactory's kind 3, which nothing makes), one name in the first commit (bundled
// copies); no job logs registrations here.
package unnamed;

import android.app.Application;

import java.util.concurrent.ScheduledExecutorService;

public class ExecutorCronetService {
  public ExecutorCronetService(
      ScheduledExecutorService executor, QueryArgs settings, Application application) {}

  public CheckRegisterRequest registrationRequest(RegistrationTarget target) {
    throw new UnsupportedOperationException();
  }

  public CheckRegisterRequest failureRequest(FailureType failureType) {
    throw new UnsupportedOperationException();
  }
}
