// Stands in for the push library's sender of log events (a bundled copy); no job logs here.
package unnamed;

public interface RequestSender {
  void send(CheckRegisterRequest request);
}
