/*
 * Update function that maps ReadyState.OPEN to CLOSED and returns any other state unchanged.
 */
package unnamed;

import com.launchdarkly.eventsource.ReadyState;

import java.util.function.UnaryOperator;

public final class ReadyStateCloser implements UnaryOperator {

		@Override
		public final Object apply(Object state) {
			ReadyState readyState = (ReadyState) state;
			if (readyState == ReadyState.OPEN) {
				return ReadyState.CLOSED;
			}
			return state;
		}
}
