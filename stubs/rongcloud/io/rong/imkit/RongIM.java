// Stand-in for RongCloud IM's RongIM (io.rong.imkit.RongIM), which is not served here (and whose
// IM service can't be reached): keeps the user-info provider and the message settings.
package io.rong.imkit;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

public class RongIM {

    /** Answers who a user id is, for showing the people of a conversation. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();

    private UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private boolean messageAttachedUserInfo;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** A new provider replaces the old one and empties the cache of what it answered. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        synchronized (INSTANCE) {
            INSTANCE.userInfoProvider = provider;
            INSTANCE.cacheUserInfo = isCacheUserInfo;
            INSTANCE.userInfoCache.clear();
        }
    }

    /** The provider's answer for the id (kept when caching was asked for), or null without a provider. */
    public synchronized UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) userInfoCache.put(userId, info);
        }
        return info;
    }

    /** Whether sent messages carry the sender's UserInfo. */
    public synchronized void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public synchronized boolean isMessageAttachedUserInfo() {
        return messageAttachedUserInfo;
    }

    /** Ends the session: the cached user infos are dropped. */
    public synchronized void disconnect() {
        userInfoCache.clear();
    }
}
