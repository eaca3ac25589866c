/*
 * Serves several callback roles through one untyped target field, and each method casts target to
 * the type its role needs. As a critical section it re-schedules the stored jobs, as a provider it
 * builds the scheduler config, as a click listener it handles one-key auth page events, and it
 * also acts as a value source and as a view binding. A method only works when target holds the
 * type that method expects; otherwise the cast throws ClassCastException. onClick first parses the
 * event's JSON text and then dispatches on the control code string.
 */
package subscribe.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.event.Priority;
import app.login.support.AppLogger;
import app.login.support.AuthPage;

import cache.SchedulerClock;

import com.jywell.phonelogin.PhoneLoginHelper;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

import factory.ProviderFactory;

import guard.SyncGuard;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import jobs.PendingJob;

import lookup.LookupKey;
import lookup.ValueSource;

import org.json.JSONException;
import org.json.JSONObject;

import provider.InstanceProvider;

import scheduling.JobConfigBuilder;
import scheduling.JobSpec;
import scheduling.Scheduler;
import scheduling.SchedulerConfig;

/**
 * Shared holder: depending on the caller, the target is a view root, a provider,
 * a scheduler to re-schedule or the auth page that receives click events.
 */
public final class LoginClickHandler implements ViewBinding, SyncGuard.CriticalSection, ProviderFactory, AuthUIControlClickListener, ValueSource {
    public Object target;

    public LoginClickHandler(Object target) {
        this.target = target;
    }

    /**
     * The no-argument constructor leaves target null, so every method that casts and then uses
     * target would fail until target is assigned.
     */
    public LoginClickHandler() {
    }

    @Override
    public Object execute() {
        // Here target must be a Scheduler, whose store and workScheduler fields are read directly.
        Scheduler scheduler = (Scheduler) this.target;
        for (PendingJob pendingJob : scheduler.store.loadActiveJobs()) {
            // Every job that the store reports as active is handed back to the work scheduler with
            // 1 as the second argument; if the store has no active jobs, nothing is scheduled and
            // null is still returned.
            scheduler.workScheduler.schedule(pendingJob, 1);
        }
        return null;
    }

    /** Builds the scheduler config with the delays for each priority. */
    @Override
    public Object get() {
        // Here target must be an InstanceProvider, and the clock it supplies is checked only after
        // all three priority configs are built.
        SchedulerClock clock = (SchedulerClock) ((InstanceProvider) this.target).get();
        HashMap<Priority, JobSpec.Config> configs = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        JobConfigBuilder.Builder defaultBuilder = new JobConfigBuilder.Builder();
        Set<JobSpec.Constraint> defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.flags = defaultFlags;
        // DEFAULT gets delta 30000 and HIGHEST gets delta 1000, and both share the maxAllowedDelay
        // of 86400000; none of them sets constraint flags.
        defaultBuilder.delta = 30000L;
        defaultBuilder.maxAllowedDelay = 86400000L;
        configs.put(defaultPriority, defaultBuilder.build());
        Priority highestPriority = Priority.HIGHEST;
        JobConfigBuilder.Builder highestBuilder = new JobConfigBuilder.Builder();
        Set<JobSpec.Constraint> highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.flags = highestFlags;
        highestBuilder.delta = 1000L;
        highestBuilder.maxAllowedDelay = 86400000L;
        configs.put(highestPriority, highestBuilder.build());
        Priority veryLowPriority = Priority.VERY_LOW;
        JobConfigBuilder.Builder veryLowBuilder = new JobConfigBuilder.Builder();
        Set<JobSpec.Constraint> veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = veryLowFlags;
        // For VERY_LOW, delta equals maxAllowedDelay (both 86400000), so its delay has no range
        // between the minimum and the cap.
        veryLowBuilder.delta = 86400000L;
        veryLowBuilder.maxAllowedDelay = 86400000L;
        Set veryLowConstraints = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(JobSpec.Constraint.NETWORK_UNMETERED, JobSpec.Constraint.DEVICE_IDLE)));
        if (veryLowConstraints == null) {
            throw new NullPointerException("Null flags");
        }
        // This replaces the empty flags set above, so a VERY_LOW job requires both an unmetered
        // network and an idle device.
        veryLowBuilder.flags = veryLowConstraints;
        configs.put(veryLowPriority, veryLowBuilder.build());
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Only three priorities are put into the map, so this check passes only when Priority has
        // no more than three constants; for example, a fourth constant would make 3 < 4 true and
        // throw.
        if (configs.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new SchedulerConfig(clock, configs);
    }

    @Override
    public void onClick(String buttonContent, Context context, String text) {
        JSONObject jsonObject;
        try {
            // Empty or null text leaves jsonObject null. Malformed text gives an empty object
            // instead of an exception.
            jsonObject = !TextUtils.isEmpty(text) ? new JSONObject(text) : null;
        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }
        // A switch on a String throws NullPointerException when buttonContent is null, and any
        // code not listed falls through to the logging default.
        switch (buttonContent) {
            case "700000":
                // This code and the two top-left and hardware back codes further down (700010,
                // 700011) all close the login page through the AuthPage's helper, so target must
                // be an AuthPage for them.
                AuthPage authPage = (AuthPage) this.target;
                AppLogger.INSTANCE.logInfo("DialogBottomConfig", "点击了授权页默认返回按钮");
                authPage.authHelper.quitLoginPage();
                return;
            case "700001":
                AppLogger.INSTANCE.logInfo("DialogBottomConfig", "点击了授权页默认切换其他登录方式");
                return;
            case "700002":
                jsonObject.optBoolean("isChecked");
                return;
            case "700003":
                // A null jsonObject (empty or null text) counts as unchecked, so the privacy state
                // is set to false.
                boolean privacyChecked = jsonObject != null ? jsonObject.optBoolean("isChecked") : false;
                PhoneLoginHelper.INSTANCE.setOneKeyPrivacyState(privacyChecked);
                AppLogger.INSTANCE.logInfo("DialogBottomConfig", "checkbox状态变为" + privacyChecked);
                return;
            case "700004":
                // optString gives an empty string when a key is absent, so a payload without name
                // or url still reaches openAgreement with empty strings.
                String agreementName = jsonObject.optString("name");
                String agreementUrl = jsonObject.optString("url");
                // openAgreement takes the url first and the name second, the reverse of the order
                // in which they are read.
                AppLogger.INSTANCE.logInfo("DialogBottomConfig", "点击协议，name: " + agreementName + ", url: " + agreementUrl);
                ((AuthPage) this.target).openAgreement(agreementUrl, agreementName);
                return;
            case "700009":
                String popupAgreementName = jsonObject.optString("name");
                String popupAgreementUrl = jsonObject.optString("url");
                AppLogger.INSTANCE.logInfo("DialogBottomConfig", "二次弹窗点击协议，name: " + popupAgreementName + ", url: " + popupAgreementUrl);
                ((AuthPage) this.target).openAgreement(popupAgreementUrl, popupAgreementName);
                return;
            case "700010":
                AuthPage topBackAuthPage = (AuthPage) this.target;
                AppLogger.INSTANCE.logInfo("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                topBackAuthPage.authHelper.quitLoginPage();
                return;
            case "700011":
                AuthPage backKeyAuthPage = (AuthPage) this.target;
                AppLogger.INSTANCE.logInfo("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                backKeyAuthPage.authHelper.quitLoginPage();
                return;
            default:
                // Unknown codes are only logged, together with the parsed JSON, which prints as
                // null when the text was empty.
                AppLogger.INSTANCE.logInfo("DialogBottomConfig", "code " + buttonContent + "jsonObj = " + jsonObject);
                return;
        }
    }

    @Override
    public Object getValue(LookupKey key) {
        // The key is ignored, so every lookup returns the same target object.
        return this.target;
    }

    @Override
    public View getRoot() {
        // Here target must be a ConstraintLayout; any other type throws ClassCastException.
        return (ConstraintLayout) this.target;
    }
}
