/*
 * Makes the package-private base type extendable from outside its package.
 */
package app.base;

public abstract class AbstractAnalysisBase extends AnalysisBase {}
