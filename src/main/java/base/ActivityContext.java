package base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activity base type: an AppCompat activity with a support action bar and fragments. */
public class ActivityContext extends AppCompatActivity {
}
