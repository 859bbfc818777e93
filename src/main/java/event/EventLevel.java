/*
 * Has a single level, so DataEncoder always writes ordinal 0 in the level column.
 */
package event;

public enum EventLevel {
    ALYEventLevel_High_Prority
}
