/*
 * Supplier contract that returns a RewardInterManager on each get call.
 */
package app.provider;

import app.reward.RewardInterManager;

public interface ValueProvider {
    RewardInterManager get();
}
