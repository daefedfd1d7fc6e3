package smoke;
import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTest {
  @Test public void res() {
    Application app = ApplicationProvider.getApplicationContext();
    assertEquals("Demo", app.getString(com.teldelor.demo.R.string.app_name));
    new androidx.appcompat.widget.AppCompatTextView(app);
  }
}
