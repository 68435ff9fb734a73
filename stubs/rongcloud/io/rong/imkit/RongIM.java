// Stand-in for RongCloud IM's RongIM (io.rong.imkit.RongIM), which is not served here (and whose
// IM service can't be reached): no connection is opened and no conversation shows its people
// (see ConversationFragment), so only the message setting is kept.
package io.rong.imkit;

import io.rong.imlib.model.UserInfo;

public class RongIM {

    /** Answers who a user id is, for showing the people of a conversation. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();

    private boolean messageAttachedUserInfo;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Nothing here shows a conversation's people, so no one asks the provider. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
    }

    /** Whether sent messages carry the sender's UserInfo. */
    public synchronized void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public synchronized boolean isMessageAttachedUserInfo() {
        return messageAttachedUserInfo;
    }

    /** Ends the session; none is opened here. */
    public void disconnect() {
    }
}
