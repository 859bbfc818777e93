/*
 * Abstract NodeBase subtype that adds no members of its own.
 */
package app.completion;

public abstract class JobNodeBase extends NodeBase {
}
