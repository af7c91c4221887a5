/*
 * Converts an ActionPayloadSpec into a built ActionPayload by encoding whichever one-of value the
 * spec holds. Each branch checks the spec's valueCase and a result from OneofCases.caseOf. It then
 * encodes the value with the matching codec from ActionEventConverters and stores it under a new
 * valueCase.
 */
package unnamed;

class ActionPayloadConverter implements Function {
    public ActionPayloadConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        ActionPayloadSpec actionPayloadSpec = (ActionPayloadSpec) obj;
        MessageBuilder actionPayload = ActionPayload.DEFAULT_INSTANCE.newBuilder();

        // If neither branch matches, the payload is built with no value set.
        if (actionPayloadSpec.valueCase == 1 && OneofCases.caseOf(1) == 2) {
            final Object encodedExtra = ActionEventConverters.extraEventCodec.apply(
                    (ExtraEvent) actionPayloadSpec.value);
            if (!actionPayload.instance.isMutable()) {
                actionPayload.copyOnWrite();
            }
            ActionPayload payload = (ActionPayload) actionPayload.instance;
            // getClass() throws NullPointerException on a null encoded result, before the payload
            // is changed.
            encodedExtra.getClass();
            payload.value = encodedExtra;
            payload.valueCase = 1;
        }
        // Spec value case 2 is written as valueCase 4 in the output, whereas the first branch
        // keeps case 1 as 1.
        if (actionPayloadSpec.valueCase == 2 && OneofCases.caseOf(2) == 3) {
            final Object actionEvent = ActionEventConverters.actionEventCodec.apply(
                    (ActionEvent) actionPayloadSpec.value);
            if (!actionPayload.instance.isMutable()) {
                actionPayload.copyOnWrite();
            }
            ActionPayload payload = (ActionPayload) actionPayload.instance;
            actionEvent.getClass();
            payload.value = actionEvent;
            payload.valueCase = 4;
        }
        return actionPayload.build();
    }
}
