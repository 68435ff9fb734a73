/*
 * Checks the exclusive-service screen for two logged-in users. For one, the server returns an
 * agent, whose name and position are filled in, and the call button opens the dialler on the
 * agent's number. For the other, there is no agent: the labels stay at their bare prefixes and the
 * button starts no activity. Both tests read the started intent from the application's shadow, so
 * a null there means no dial was attempted.
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.R;
import com.obvovan.customers.me.ui.ExclusiveServiceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The enterprise customer's own service agent, and the call button. */
public class ExclusiveServiceTest extends AppTestBase {

    @Test
    public void showsTheAgentAndDialsThem() {
        loggedInAs("13800000000");
        Activity screen = start(ExclusiveServiceActivity.class, null);
        assertEquals("姓名：赵经理", ((TextView) screen.findViewById(R.id.tv_service_name)).getText().toString());
        assertEquals("职位：大客户部", ((TextView) screen.findViewById(R.id.tv_service_position)).getText().toString());

        click(screen.findViewById(R.id.tv_exclusive_call));
        // The dial intent is read from the application's shadow, not the activity's;
        // getNextStartedActivity also removes it from the queue.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008000001", dial.getDataString());
    }

    /** A customer without an agent: the server refuses, the screen keeps its blanks and the button dials nothing. */
    @Test
    public void withoutAnAgentTheButtonDialsNothing() {
        loggedInAs("13900009999");
        Activity screen = start(ExclusiveServiceActivity.class, null);
        // Only the prefix is left, so the name label was never filled from a response.
        assertEquals("姓名：", ((TextView) screen.findViewById(R.id.tv_service_name)).getText().toString());
        click(screen.findViewById(R.id.tv_exclusive_call));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
