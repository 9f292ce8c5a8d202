package host;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class of every screen; it only names the AppCompat activity the screens build on.
 */
public class ActivityHost extends AppCompatActivity {
}
