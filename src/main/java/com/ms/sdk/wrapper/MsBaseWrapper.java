/*
 * Loads and reports full-screen ads (interstitial or reward video) on behalf of a subclass, which
 * supplies the ad type, the readiness check and how a load result reaches the stored callback.
 * mLoadWrapper polls isValidated on a work thread until it holds or its retry budget runs out,
 * then delivers success or failure to mAdLoadCallback on the main thread. The showing adapter,
 * placement and show request id are shared fields that the report builders read, so they must be
 * set before ReportAdEvent reports a show, click or close.
 */
package com.ms.sdk.wrapper;

import android.content.Context;
import android.text.TextUtils;

import com.ms.sdk.MsSDK;
import com.ms.sdk.adapter.MsBaseAdapter;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.managerad.report.IReportEvent;
import com.ms.sdk.managerad.report.InterstitialReportEvent;
import com.ms.sdk.managerad.report.ReportEntity;
import com.ms.sdk.managerad.report.RewardVideoReportEvent;
import com.ms.sdk.managerad.strategy.RequestStrategy;
import com.ms.sdk.string.AdsStrTable;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.tool.LogHelper;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class MsBaseWrapper<T> {

	public enum AdsEvent {
		// 准备播放，
		TO_SHOW,
		// 播放成功，
		DID_SHOW,
		// 获得奖励，
		GIVEN_REWORD,
		// 播放失败，
		FAILED_SHOW,
		// 无命中，
		NT_FOUND,
		// 广告点击，
		CLICK,
		// 广告关闭
		CLOSE
	}

	protected static final int MAX_DEFAULT_MIN_TIME = 5000;
	protected static final int MAX_DEFAULT_ADD_TIME = 45000;
	/**
	 * In seconds: loadAfterClose and judgeShowByIntervalTime multiply it by 1000, giving a 1000 ms
	 * gap.
	 */
	protected static final int MIN_INTERVAL_CLICK_TIME = 1;
	/**
	 * Milliseconds after mAdPeekStamp beyond which errorInCallBack reports true.
	 */
	private static final int MAX_DELAY_SHOW_TIME = 5000;
	protected String mCpPlacement = "";
	protected RequestStrategy<MsBaseAdapter> mRequest;
	protected T mAdLoadCallback;
	/**
	 * Counts how many times mLoadWrapper has rescheduled itself; reset to 0 when the poll ends in
	 * success or failure.
	 */
	protected AtomicInteger mLoadCallCount = new AtomicInteger(0);
	protected int mDefaultMinFillTime = MAX_DEFAULT_MIN_TIME;
	protected int mCallFillCount;
	protected long mAdPeekStamp;
	public MsBaseAdapter mShowingAdapter;
	protected long mLastShowClickTime; // 最后一次点击或者播放的时间
	protected long mLastFillTime; // 最后一次回调的时间

	/**
	 * getAndAdd returns the old count, so the values 0 through 19 each reschedule the poll. That
	 * is 20 retries 3000 ms apart, and failure is delivered on the 21st run, about 60 s after the
	 * first.
	 */
	protected RunWrapper mLoadWrapper = new RunWrapper("mLoadWrapper", new Runnable() {

		@Override
		public void run() {
			if (MsBaseWrapper.this.isValidated()) {
				LogHelper.cpLogI(getAdType() + " onLoadSuccessed");
				mLoadCallCount.set(0);
				BaseHelper.runOnMainThread(new RunWrapper("loadSuccessFromLoadWrapper") {
					@Override
					public void run() {
					    showLog();
						// Reading the callback into a local keeps the null check and the call on
						// the same object, even if mAdLoadCallback changes between them.
						T callback = mAdLoadCallback;
						if (callback != null) {
							loadSuccessFromLoadWrapper(callback);
						}
					}
				});
			} else {
				if (mLoadCallCount.getAndAdd(1) < 20) {
					BaseHelper.runOnWorkThread(mLoadWrapper, 3000);
				} else {
					LogHelper.cpLogW(getAdType() + "LoadCallback, onLoadFailed");
					mLoadCallCount.set(0);
					BaseHelper.runOnMainThread(new RunWrapper("loadfailFromLoadWrapper") {
						@Override
						public void run() {
						    showLog();
							T callback = mAdLoadCallback;
							if (callback != null) {
								loadFailFromWrapper(callback);
							}
						}
					});
				}
			}
		}
	});

	/**
	 * Runs during base construction, so getAdType must give its answer without relying on subclass
	 * fields; any type other than interstitial or reward video leaves iReportEvent unset.
	 */
	public MsBaseWrapper() {
		if(getAdType() == MsAdType.INTERSTITIAL) {
			this.iReportEvent = new InterstitialReportEvent();
		}else if(getAdType() == MsAdType.REWARDVIDEO) {
			this.iReportEvent = new RewardVideoReportEvent();
		}
	}

	public abstract MsAdType getAdType();

	protected abstract void setLoadCallback(T callback);

	public abstract boolean isReady();

	protected abstract void resetConfig();

	protected abstract boolean isValidated();

	protected abstract void loadSuccessFromLoadWrapper(T callback);

	protected abstract void loadFailFromWrapper(T callback);

	/**
	 * Defaults to allowing a fill; subclasses may override it to refuse.
	 */
	protected boolean isCanFill() {
		return true;
	}

	public abstract boolean isRewardCallback();

	protected abstract void playAd();

	public ReportEntity createReportEntity() {
		return new ReportEntity(mShowingAdapter.getAffInfo(), mCpPlacement, mShowReqestId);
	}
	
	/**
	 * Returns null unless the showing adapter, the placement and the request id are all present;
	 * otherwise jsonStr is attached as the impression data.
	 */
	public ReportEntity createReportEntityWithImpressData(String jsonStr) {
		String error = checkParams(mShowingAdapter, mCpPlacement, mShowReqestId);
		if(!TextUtils.isEmpty(error)) {
			LogHelper.cpLogE("createReportEntityWithImpressData has error :"+ error);
			return null;
		}
		ReportEntity re = new ReportEntity(mShowingAdapter.getAffInfo(), mCpPlacement, mShowReqestId);
		re.setsAffInfo(jsonStr);
		return re;
	}

	/**
	 * Returns "" when all checks pass; otherwise the message names the first empty param by index,
	 * e.g. an empty request id (index 1) gives "1 param is null ".
	 */
	private String checkParams(MsBaseAdapter adapter, String... params) {
		if(adapter == null) {
			return " adapter is null";
		}
		String str = "";
		for(int i = 0; i< params.length; i++) {
			if(TextUtils.isEmpty(params[i])) {
				str = i + " param is null ";
				return str;
			}
		}
		return str;
	}

	/**
	 * A null or empty value becomes "", and null is returned when no adapter is showing or it has
	 * no aff info.
	 */
	public ReportEntity createReportEntity(String value) {
		if(TextUtils.isEmpty(value)) {value = "";}
		if(mShowingAdapter != null && mShowingAdapter.getAffInfo() != null) {
			return new ReportEntity(mShowingAdapter.getAffInfo(), mCpPlacement, mShowReqestId, value);
		}else {
			return null;
		}
	}

	protected String impressData;
	protected String showFailReson;
	protected String mShowReqestId; // 播放广告会话id

	private IReportEvent iReportEvent;
	/**
	 * DID_SHOW, GIVEN_REWORD and CLICK carry impressData; FAILED_SHOW carries showFailReson; CLOSE
	 * carries "1" when a reward was given and "0" otherwise.
	 */
	public void ReportAdEvent(AdsEvent event) {
		switch (event) {
			case TO_SHOW :
				iReportEvent.reportShow(createReportEntity(getReadyAffNames()));
				break;
			case DID_SHOW :
				iReportEvent.reportShowOk( createReportEntityWithImpressData(impressData));
				break;
			case GIVEN_REWORD :
				iReportEvent.reportRewardOk( createReportEntityWithImpressData(impressData));
				break;
			case FAILED_SHOW :
				iReportEvent.reportShowNOk( createReportEntity(showFailReson));
				break;
			case NT_FOUND :
				// No entity is built here, so NT_FOUND needs only the placement, not a showing
				// adapter.
				if(getAdType() == MsAdType.REWARDVIDEO) {
					iReportEvent.reportNTFound(AdsStrTable.ADS_CFG_KEY_NAME_rewarded_video, mCpPlacement);
				}else if(getAdType() == MsAdType.INTERSTITIAL){
					iReportEvent.reportNTFound(AdsStrTable.ADS_MAP_KEY_NAME_interstitial, mCpPlacement);
				}
				break;
			case CLICK :
				iReportEvent.reportClick( createReportEntityWithImpressData(impressData));
				break;
			case CLOSE :
				iReportEvent.reportClose( createReportEntity(isRewardCallback() ?"1" : "0"));
				break;
			default :
		}
	}

	/**
	 * Joins the ready network names with "|||", e.g. {a, b} gives "a|||b" in HashSet iteration
	 * order; an empty set leaves the builder shorter than 3 and gives "".
	 */
	private String getReadyAffNames() {
		HashSet<String> configAffKey = mRequest.getReadyAffNames();
		StringBuilder affsBuilder = new StringBuilder();
		for (String entry : configAffKey) {
			affsBuilder.append("|||").append(entry);
		}

		if (affsBuilder.length() < 3) {
			return "";
		}

		return affsBuilder.substring(3);
	}

	/**
	 * Starts the next load 1000 ms later on a work thread; does nothing without a request strategy
	 * or an SDK context.
	 */
	protected final void loadAfterClose() {
		if (mRequest != null) {
			final Context context = MsSDK.getContext();
			if (context != null) {
				BaseHelper.runOnWorkThread(new RunWrapper("loadAfterClose") {
					@Override
					public void run() {
				        showLog();
						mRequest.load(context);
					}
				}, MIN_INTERVAL_CLICK_TIME * 1000);

			}
		}

	}

	protected void resetAdPeekTemp() {
		mAdPeekStamp = 0;
	}
	
	/**
	 * True only when a peek stamp is set and more than 5000 ms have passed since it;
	 * resetAdPeekTemp sets the stamp to 0, which turns this check off.
	 */
	protected boolean errorInCallBack() {
		if (mAdPeekStamp > 0 && System.currentTimeMillis() - mAdPeekStamp > MAX_DELAY_SHOW_TIME) {
			return true;
		}
		return false;
	}
	
	/**
	 * Errors from the adapter's destroy are swallowed, so the reference is cleared in every case.
	 */
	protected void destroy() {
		if (mShowingAdapter != null) {
			try {
				mShowingAdapter.destroy();
			} catch (Throwable e) {}
			mShowingAdapter = null;
		}
	}

	protected String getShowingAffinfoJson() {
		String affInfo = "";
		if (mShowingAdapter != null && mShowingAdapter.getAffInfo() != null) {
			affInfo = mShowingAdapter.getAffInfo().mAffJson;
		}
		return affInfo;
	}

	// 判断当前是否间隔时长内
	protected boolean judgeShowByIntervalTime() {
		// E.g. markShow at time t and a call at t+400 ms gives false; at t+1000 ms or later it
		// gives true.
		if (System.currentTimeMillis() - mLastShowClickTime < MIN_INTERVAL_CLICK_TIME * 1000) {
			LogHelper.cpLogW(" 连续点击播放，忽略此次点击");
			return false;
		}

		return true;
	}

	protected void markShow() {
		mLastShowClickTime = System.currentTimeMillis();
	}
}
