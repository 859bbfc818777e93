/*
 * Package-private link from BaseModule, adding only a public no-argument constructor.
 */
package app.base;

class AnalysisBase extends BaseModule {
  public AnalysisBase() {}
}
