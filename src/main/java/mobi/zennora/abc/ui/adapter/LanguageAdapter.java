/*
 * Lists language names from a string array and marks the language saved in AppSettings with a
 * green check. Each getView rebinds the name and reads the saved language again, so the check
 * follows the setting whenever the list is redrawn. Rows are reused through a LanguageHolder kept
 * in the view's tag.
 */
package mobi.zennora.abc.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.deluxe.R;

public class LanguageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private String[] languages;
    private Context context;
	public LanguageAdapter(Context context, String[] languages) {
		this.context = context;
		this.languages = languages;
		inflater = LayoutInflater.from(context);
	}
    @Override
    public int getCount() {
        return languages.length;
    }
    @Override
    public Object getItem(final int position) {
        return languages[position];
    }
    @Override
    public long getItemId(final int position) {
    	return position;
    }
    @SuppressLint("InflateParams") 
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
    	LanguageHolder holder;
    	if (convertView == null) {
    		holder = new LanguageHolder(this);
    		convertView = inflater.inflate(R.layout.list_item_language, null);
    		holder.titleText = (TextView) convertView.findViewById(R.id.tvLanguage);
    		holder.checkImage = (ImageView)convertView.findViewById(R.id.ivLanguage);
    		convertView.setTag(holder);
    	} else {
    		holder = (LanguageHolder) convertView.getTag();
    	}
    	String text = languages[position];
        holder.titleText.setText(text);
        String saveLanguage = AppSettings.getAppLanguage(context);
        // A saved value of "AUTO" checks the first row, so position 0 stands for the automatic
        // choice; for example, with "AUTO" saved, row 0 gets the check.
        if("AUTO".equals(saveLanguage)&&position==0){
        	holder.checkImage.setImageResource(R.drawable.language_green_check);
        }else if(saveLanguage.equals(text)){
        	holder.checkImage.setImageResource(R.drawable.language_green_check);
        }else{
        	// A row that is not selected gets a transparent image rather than no image, which also
        	// clears a check left behind on a recycled row.
        	holder.checkImage.setImageResource(R.color.transparent);
        }
        return convertView;
    }
}
