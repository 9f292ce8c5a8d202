/*
 * Click handler for the analysis screen. Its index selects one of thirteen chart page URLs, which
 * is passed to ThirtydaysrepeatedActivity. Each case builds a fresh explicit intent, puts the URL
 * in the pdf_url extra and returns once the activity is started. The URL is the only data passed
 * along.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.soltenia.nagalandlotterysambad.AnalysisActivity;
import com.soltenia.nagalandlotterysambad.ThirtydaysrepeatedActivity;

public final class PdfChartClickListener implements View.OnClickListener {
  public final int index;
  public final AnalysisActivity activity;

  public PdfChartClickListener(AnalysisActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.index) {
      // Indices 0 to 3 open the four onecrorechart pages on the charts host.
      case 0:
        Intent intent = new Intent(this.activity, ThirtydaysrepeatedActivity.class);
        intent.putExtra("pdf_url", "https://charts.example/repeatnumber/onecrorechartonepm.php");
        this.activity.startActivity(intent);
        return;
      case 1:
        Intent intent2 = new Intent(this.activity, ThirtydaysrepeatedActivity.class);
        intent2.putExtra("pdf_url", "https://charts.example/repeatnumber/onecrorechartsixpm.php");
        this.activity.startActivity(intent2);
        return;
      case 2:
        Intent intent3 = new Intent(this.activity, ThirtydaysrepeatedActivity.class);
        intent3.putExtra("pdf_url", "https://charts.example/repeatnumber/onecrorecharteightpm.php");
        this.activity.startActivity(intent3);
        return;
      case 3:
        Intent intent4 = new Intent(this.activity, ThirtydaysrepeatedActivity.class);
        intent4.putExtra("pdf_url", "https://charts.example/repeatnumber/onecrorechartalltime.php");
        this.activity.startActivity(intent4);
        return;
      // Indices 4 to 6 use the saralink two-digit data pages, which live on the publisher host
      // rather than the charts host.
      case 4:
        Intent intent5 = new Intent(this.activity, ThirtydaysrepeatedActivity.class);
        intent5.putExtra("pdf_url", "https://publisher.example/saralink/morningtwodigitdata.php");
        this.activity.startActivity(intent5);
        return;
      case 5:
        Intent intent6 = new Intent(this.activity, ThirtydaysrepeatedActivity.class);
        intent6.putExtra("pdf_url", "https://publisher.example/saralink/eveningtwodigitdata.php");
        this.activity.startActivity(intent6);
        return;
      case 6:
        Intent intent7 = new Intent(this.activity, ThirtydaysrepeatedActivity.class);
        intent7.putExtra("pdf_url", "https://publisher.example/saralink/nighttwodigitdata.php");
        this.activity.startActivity(intent7);
        return;
      // Indices 7 to 9 open the morning, evening and night repeat pages.
      case 7:
        Intent intent8 = new Intent(this.activity, ThirtydaysrepeatedActivity.class);
        intent8.putExtra("pdf_url", "https://charts.example/repeatnumber/morning.php");
        this.activity.startActivity(intent8);
        return;
      case 8:
        Intent intent9 = new Intent(this.activity, ThirtydaysrepeatedActivity.class);
        intent9.putExtra("pdf_url", "https://charts.example/repeatnumber/evening.php");
        this.activity.startActivity(intent9);
        return;
      case 9:
        Intent intent10 = new Intent(this.activity, ThirtydaysrepeatedActivity.class);
        intent10.putExtra("pdf_url", "https://charts.example/repeatnumber/night.php");
        this.activity.startActivity(intent10);
        return;
      // Indices 10 and 11 open the morning and evening two-digit repeat pages.
      case 10:
        Intent intent11 = new Intent(this.activity, ThirtydaysrepeatedActivity.class);
        intent11.putExtra("pdf_url", "https://charts.example/repeatnumber/repeattwodigitmorning.php");
        this.activity.startActivity(intent11);
        return;
      case 11:
        Intent intent12 = new Intent(this.activity, ThirtydaysrepeatedActivity.class);
        intent12.putExtra("pdf_url", "https://charts.example/repeatnumber/repeattwodigitevening.php");
        this.activity.startActivity(intent12);
        return;
      // Every index outside 0 to 11, including negative ones, opens the night two-digit repeat
      // page. Adding a case above therefore takes that index away from this page.
      default:
        Intent intent13 = new Intent(this.activity, ThirtydaysrepeatedActivity.class);
        intent13.putExtra("pdf_url", "https://charts.example/repeatnumber/repeattwodigitnight.php");
        this.activity.startActivity(intent13);
        return;
    }
  }
}
