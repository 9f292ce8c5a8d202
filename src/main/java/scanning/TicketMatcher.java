package scanning;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import scan.ScanResult;
import scanner.QrCodeScanner;
import scanoptions.MatchOptions;

/**
 * The ticket QR scanner. It is also the optional Play services module that CheckprizeActivity asks
 * to install.
 */
public final class TicketMatcher implements OptionalModuleApi {
    public final Context context;
    public final MatchOptions options;

    public TicketMatcher(Context context, MatchOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[] {new Feature("ticket_code_scanner", 1L)};
    }

    /**
     * Reads one code in the configured formats; the task fails when nothing could be read.
     */
    public final Task startScan() {
        try {
            return Tasks.forResult(new ScanResult(QrCodeScanner.scan(options.formats)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
