/*
 * Checks the two click actions of the owner dialog under the platform test framework: code 0
 * starts a view intent and code 1 removes the app as device owner. The started intent is read back
 * from the application's record of started activities, and owner state is set and read through the
 * shadowed device policy manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The owner dialog's actions. */
@RunWith(RobolectricTestRunner.class)
public class DialogClickHandlerTest {
  @Test
  public void opensMakersPage() {
    // The dialog passed is null; the action depends only on the code given to the constructor.
    new DialogClickHandler(0).onClick(null, 0);
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://profile.example/maker", intent.getDataString());
    // Needed because the activity is started from the application context, not from an activity.
    assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }

  @Test
  public void clearsOrganisationAndDeviceOwnerWhenOwner() {
    var manager = OwnerSettings.devicePolicyManager;
    // Not owner: nothing to clear
    new DialogClickHandler(1).onClick(null, 0);
    assertFalse(OwnerSettings.isDeviceOwner());

    // Makes the admin the device owner and gives it an organisation name, so that clearing has
    // something to remove.
    shadowOf(manager).setDeviceOwner(OwnerSettings.adminComponent);
    manager.setOrganizationName(OwnerSettings.adminComponent, "Example Org");
    assertTrue(OwnerSettings.isDeviceOwner());
    new DialogClickHandler(1).onClick(null, 0);
    assertFalse(OwnerSettings.isDeviceOwner());
    // Becomes owner again only to read the organisation name back, which the handler cleared to
    // null.
    shadowOf(manager).setDeviceOwner(OwnerSettings.adminComponent);
    assertNull(manager.getOrganizationName(OwnerSettings.adminComponent));
  }
}
