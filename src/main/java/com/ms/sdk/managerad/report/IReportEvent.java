/*
 * Declares the callbacks that report ad events: show, show result, click, close, show success or
 * failure, and reward. Every callback takes a ReportEntity except reportNTFound, which takes a
 * place id and an error code.
 */
package com.ms.sdk.managerad.report;

public interface IReportEvent {
    public void reportShow(ReportEntity entity);
    public void reportShowRes(ReportEntity entity);

    public void reportClick(ReportEntity entity);

    public void reportClose(ReportEntity entity);

    public void reportShowOk(ReportEntity entity);
    
    public void reportNTFound(String placeId, String errorCode);

    public void reportShowNOk(ReportEntity entity);

    public void reportRewardOk(ReportEntity entity);
}
