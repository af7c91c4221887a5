// Stand-in for protobuf-lite's RawMessageInfo (Google's, not fetched): the schema a generated
// message hands its runtime. Every schema in this program was blanked, so the runtime reads none.
package unnamed;

/** A message's schema: its info string and the objects it names. */
public final class RawMessageInfo {
    public RawMessageInfo(MessageBuilderBase defaultInstance, String info, Object[] objects) {
    }
}
