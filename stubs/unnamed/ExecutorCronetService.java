// Stands in for the push library's maker of registration log events (a bundled copy); no job logs
// registrations here.
package unnamed;

public interface ExecutorCronetService {
  CheckRegisterRequest registrationRequest(RegistrationTarget target);

  CheckRegisterRequest failureRequest(FailureType failureType);
}
