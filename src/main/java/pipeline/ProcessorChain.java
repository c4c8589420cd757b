/*
 * Feeds a value through added processors in insertion order until it turns null; null processors
 * are never added.
 */
package pipeline;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ProcessorChain implements ValueProcessor {
    private final List processors = new ArrayList();

    @Override
    public Object process(Object initialValue) {
        Object current = initialValue;
        Unit unit;
        for (ValueProcessor processor : (List<ValueProcessor>) this.processors) {
            // A null value ends the loop before the next processor: if the first returns null, the
            // rest are skipped and null is returned.
            if (current != null) {
                current = processor.process(current);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (!(unit != null)) {
                break;
            }
        }
        return current;
    }

    public final void addProcessor(ValueProcessor processor) {
        if (processor != null) {
            this.processors.add(processor);
        }
    }
}
