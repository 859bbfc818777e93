/*
 * Wraps a reward video ad adapter around the BaseAd state. isLoaded looks up the reward video
 * config, builds a loader, peeks a ready adapter and caches it as pendingAdapter with a timestamp.
 * show checks the placement, readiness and click interval, then on the main thread promotes
 * pendingAdapter to adapter and calls showAd, which installs the listener from createListener. SDK
 * callbacks pass through updateState and on to the VideoAdListener from setShowListener. On close
 * the shared callbacks are cleared, destroyAdapter and reloadAfterClose run, and the show listener
 * is dropped, so it must be set again before each show.
 */
package ad.reward;

import app.ads.AdConfigManager;
import app.ads.RewardVideoAd;
import app.ads.base.BaseAd;
import app.ads.load.LoadManager;
import app.ads.loader.AdLoaders;
import ads.AdConfig;
import check.DebugLogger;

import android.text.TextUtils;

import com.ads.sdk.AdsStateHolder;
import com.ads.sdk.SdkCore;
import com.ms.sdk.adapter.MsBaseAdListener;
import com.ms.sdk.adapter.MsBaseAdapter;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.peldetro.channel.Util;
import com.peldetro.common.OpenUpBaseSDK;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.tool.LogHelper;

public abstract class RewardVideoWrapper extends BaseAd
{
	/**
	 * Show listener; it is set to null after a close or a not-ready or too-fast show, so each show
	 * needs a new setShowListener call.
	 */
	private VideoAdListener listener;
	/**
	 * Reset to false by showAd and set true only by updateState on GIVEN_REWORD, so isRewarded
	 * reflects the current show.
	 */
	private boolean rewarded = false;

	private RewardVideoAd config;
	private AdEvent state;
	private int configRetryCount;
	/**
	 * Ready adapter found by isLoaded, kept until show promotes it or isLoaded finds the load
	 * timeout expired.
	 */
	private MsBaseAdapter pendingAdapter;
	private long showStartTime;

	// A missing config is reported at most three times.
	private boolean canRetry( RewardVideoAd config )
	{
		// Example: three null lookups raise the count to 1, 2 and 3 and return true; a fourth
		// finds 3 and returns false, and a non-null config returns false whatever the count.
		if( config == null && configRetryCount < 3 )
		{
			configRetryCount++;
			return true;
		}
		return false;
	}

	@Override
	protected void onLoadFailed( Object listener )
	{
		// The argument is cast to LoadListener, so another non-null type throws
		// ClassCastException, although dispatch notifies pendingAd rather than this argument.
		dispatchLoadFailed( ( LoadListener ) listener );
	}

	@Override
	protected void onLoadSuccess( Object listener )
	{
		dispatchLoadSuccess( ( LoadListener ) listener );
	}

	private void updateState( AdEvent state )
	{
		// Every event resets the load time before the new state is recorded and forwarded to
		// onAdEvent.
		resetLoadTime();
		this.state = state;
		if( state == AdEvent.GIVEN_REWORD )
		{
			rewarded = true;
		}
		onAdEvent( state );
	}

	private MsBaseAdListener createListener()
	{
		return new MsBaseAdListener()
		{
			@Override
			public void onAdClicked()
			{
				LogHelper.i( "RewardVideo onAdClicked " + placement );
				updateState( AdEvent.CLICK );
				if( RewardVideoWrapper.this.listener != null )
				{
					RewardVideoWrapper.this.listener.onVideoAdClicked();
				}
			}

			@Override
			public void onAdClosed()
			{
				LogHelper.i( "RewardVideo onAdClosed " + placement );
				// Order on close: record the state, clear the shared event callback and current
				// key, destroy and reload, then notify and drop the show listener.
				updateState( AdEvent.CLOSE );
				resetCallbacks();

				destroyAdapter();
				reloadAfterClose();

				if( RewardVideoWrapper.this.listener != null )
				{
					RewardVideoWrapper.this.listener.onVideoAdClosed();
					// Dropping the listener stops later callbacks from this adapter reaching a
					// caller that has already seen the close.
					RewardVideoWrapper.this.listener = null;
					AdsStateHolder.videoPlaying = true;
				}
			}

			@Override
			public void onAdOpenFail( String message )
			{
				LogHelper.cpLogI( "RewardVideo onAdOpenFail: " + placement + " reason : " + message );
				updateState( AdEvent.FAILED_SHOW );
				errorCode = message;

				if( RewardVideoWrapper.this.listener != null )
				{
					RewardVideoWrapper.this.listener.onVideoAdShowFailed( message );
					AdsStateHolder.videoPlaying = true;
				}

				LogHelper.cpLogE( "RewardVideo onAdOpenFail, message: " + message );
				// A failed open runs the full close path, so the listener gets onVideoAdShowFailed
				// and then onVideoAdClosed before it is dropped.
				onAdClosed();
			}

			@Override
			public void onAdOpened()
			{
				LogHelper.cpLogI( "RewardVideo onAdOpened: " + placement );
				updateState( AdEvent.TO_SHOW );

				if( RewardVideoWrapper.this.listener != null )
				{
					RewardVideoWrapper.this.listener.onVideoAdDisplayed();
				}
			}

			@Override
			public void onAdRewarded()
			{
				LogHelper.cpLogI( "RewardVideo onAdRewarded: " + placement );
				updateState( AdEvent.GIVEN_REWORD );

				if( RewardVideoWrapper.this.listener != null )
				{
					RewardVideoWrapper.this.listener.onVideoAdReward();
				}
			}

			@Override
			public void onImpression( String impressionId )
			{
				// The impression id is stored first, and the same id is passed to revenue
				// reporting.
				RewardVideoWrapper.this.impressionId = impressionId;
				updateState( AdEvent.DID_SHOW );
				onRevenueReceived( impressionId, SdkCore.getContext() );
			}
		};
	}

	private void resetCallbacks()
	{
		// Undoes the current key set in showAd and the config manager event callback.
		AdConfigManager.getInstance().onAdEvent( null );
		LoadManager.getInstance().setCurrentKey( null );
	}

	public boolean canLoad()
	{
		// A non-null adapter means one has been promoted by show and not yet cleared, so no new
		// load is offered.
		if( adapter != null )
		{
			return false;
		}

		boolean netConnected = Util.isNetworkAvailable( OpenUpBaseSDK.getContext() );
		if( netConnected )
		{
			// With network the answer comes from isLoaded, which may query the config and peek an
			// adapter as a side effect; without network it is false.
			return isLoaded() && isEnabled();
		}

		return netConnected;
	}

	protected void dispatchLoadFailed( LoadListener listener )
	{
		// The parameter is not used; the target is pendingAd from setLoadCallback, which must be a
		// LoadListener for the cast to succeed.
		if( pendingAd != null )
		{
			( ( LoadListener ) pendingAd ).onLoadFailed();
		}
	}

	protected void dispatchLoadSuccess( LoadListener listener )
	{
		if( pendingAd != null )
		{
			( ( LoadListener ) pendingAd ).onLoadSuccessed();
		}
	}

	protected void showAd()
	{
		// show promotes pendingAdapter into adapter before calling this; with no adapter nothing
		// is shown.
		if( adapter == null )
		{
			return;
		}
		if( adapter.getAffInfo() != null )
		{
			LogHelper.i( "视频广告展示,key is ：" + adapter.getAffInfo().mAffKey );
		}
		rewarded = false;
		lastLoadTime = System.currentTimeMillis();
		adUnitId = adapter.getRequestId();
		// The key is the affiliate's primary key, or null when the adapter has no affiliate info;
		// resetCallbacks clears it again on close.
		LoadManager.getInstance().setCurrentKey( adapter.getAffInfo() != null ? adapter.getAffInfo().getPrimaryKey() : null );
		showStartTime = System.currentTimeMillis();
		AdConfigManager.getInstance().resetConsent();
		// The listener is attached before show so that callbacks fired during show reach this
		// wrapper.
		adapter.setMsBaseAdListener( createListener() );
		adapter.show();
		// adLoader is the one built by the most recent isLoaded call.
		if( adLoader != null )
		{
			adLoader.onAdapterShow( adapter );
		}
	}

	public void trackEvent( String eventName )
	{
		DebugLogger.log( placement, getAffJson(), eventName, adUnitId );
	}

	@Override
	public MsAdType getAdType()
	{
		return MsAdType.REWARDVIDEO;
	}

	@Override
	public boolean isRewarded()
	{
		return rewarded;
	}

	protected void queryConfig()
	{
		// The lookup key is the ad type name, an underscore and the reward video key constant.
		String key = MsAdType.REWARDVIDEO + "_" + AdConfig.REWARD_VIDEO_KEY;
		RewardVideoAd config = AdConfigManager.getInstance().getRewardVideoAd( key );
		// canRetry both limits the NT_FOUND report and counts it; the config is stored either way,
		// null included.
		if( canRetry( config ) )
		{
			onAdEvent( AdEvent.NT_FOUND );
			LogHelper.cpLogE( "视频广告位没有查询到有效配置，请稍后重试" );
		}
		this.config = config;
	}

	@Override
	protected boolean isLoaded()
	{
		// Fast path: a cached valid adapter answers true without a config lookup unless the load
		// has timed out, in which case the cache and timestamp are cleared and a fresh peek
		// follows.
		if( pendingAdapter != null && pendingAdapter.isValid() )
		{
			if( isLoadTimeout() )
			{
				lastLoadTime = 0l;
				pendingAdapter = null;
			}
			else
			{
				return true;
			}
		}

		queryConfig();

		if( config == null )
		{
			return false;
		}
		// A new loader is built from the config on every call that reaches this point.
		adLoader = AdLoaders.create( config );
		if( adLoader == null )
		{
			return false;
		}
		// Peeks by the first affiliate's name, so the config must hold at least one affiliate or
		// get(0) throws.
		MsBaseAdapter peeked = adLoader.getAdapter( SdkCore.getContext(), ( ( MsAffInfo ) this.config.getAffInfos().get( 0 ) ).mAffName, false );
		// A peeked adapter that is not ready is treated the same as none.
		boolean ready = peeked != null && peeked.isReady();
		if( !ready )
		{
			peeked = null;
		}


		if( peeked != null )
		{
			LogHelper.i( "MsRewardVideoWrapper peek成功，key: " + peeked.getAffInfo().mAffKey );
		}
		else
		{
			LogHelper.i( "MsRewardVideoWrapper peek失败 " );
		}
		// Only a ready adapter is cached, and the timeout is then measured from this peek.
		if( peeked != null )
		{
			pendingAdapter = peeked;
			lastLoadTime = System.currentTimeMillis();
		}
		return ready;
	}

	public void setLoadCallback( LoadListener listener )
	{
		// Stored in the base field so dispatchLoadSuccess and dispatchLoadFailed can notify it
		// later.
		pendingAd = listener;
		if( isLoaded() )
		{
			if( pendingAd != null )
			{
				( ( LoadListener ) pendingAd ).onLoadSuccessed();
			}
			// A positive retryCount means a retry of loadWrapper is queued; being ready cancels it
			// and resets the count.
			if( retryCount.get() > 0 )
			{
				retryCount.set( 0 );
				BaseHelper.removeOnWorkThread( loadWrapper );
			}
		}
		else
		{
			// Only one retry is queued at a time: the count goes from 0 to 1 and loadWrapper is
			// posted 3000 ms later, while calls with a non-zero count schedule nothing.
			if( retryCount.get() == 0 )
			{
				retryCount.set( 1 );
				BaseHelper.removeOnWorkThread( loadWrapper );
				BaseHelper.runOnWorkThread( loadWrapper, 3000L );
			}
		}
	}

	public void setShowListener( VideoAdListener listener )
	{
		this.listener = listener;
	}

	public void show( final String placement )
	{
		// A null or empty placement is only logged; the show listener is not notified.
		if( TextUtils.isEmpty( placement ) )
		{
			LogHelper.cpLogW( " invalidated placement" );
			return;
		}
		this.placement = placement;

		if( !isLoaded() )
		{

			if( this.listener != null )
			{
				this.listener.onVideoAdShowFailed( "Ads not ready,try it later" );
				this.listener.onVideoAdClosed();
				this.listener = null;
			}
			return;
		}

		// The click time is recorded only after both the readiness and the interval checks pass.
		if( !checkClickInterval() )
		{
			if( listener != null )
			{
				listener.onVideoAdShowFailed( "Click to play continuously, ignore clicks" );
				listener.onVideoAdClosed();
				listener = null;
			}
			return;
		}
		recordClickTime();

		// pendingAdapter is read on the main thread, so it may differ from what isLoaded saw when
		// show was called.
		BaseHelper.runOnMainThread( new RunWrapper( "show" )
		{
			@Override
			public void run()
			{
				showLog();
				try
				{
					if( pendingAdapter != null )
					{
						// Moving the adapter and clearing pendingAdapter keeps one peeked ad from
						// being shown twice.
						adapter = pendingAdapter;
						pendingAdapter = null;
						MsAffInfo affInfo = adapter.getAffInfo();
						if( affInfo != null )
						{
							// Tags the affiliate info with the placement passed to show.
							affInfo.mCpApId = RewardVideoWrapper.this.placement;
						}
						showAd();
					}
					else
					{
						LogHelper.cpLogW( "视频广告没有达到显示条件" );
					}
				}
				catch( Throwable e )
				{

				}
			}
		} );
	}
}
