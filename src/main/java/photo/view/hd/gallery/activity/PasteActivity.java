/*
 * Folder picker that returns a destination path to its caller. The root level lists storage
 * volumes found by loadVolumes; tapping a folder pushes a DirState with the current scroll
 * position onto dirStack, and back pops it and restores that position. refreshList rebuilds
 * currentFiles from the stack top, listing only non-hidden subfolders, and enables the new-folder
 * and paste-here actions only inside a real folder. Paste here returns the shown path plus the
 * intent's operation extra as the result.
 */
package photo.view.hd.gallery.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lb.library.AndroidUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import photo.view.hd.gallery.R;
import photo.view.hd.gallery.menu.DensityUtil;
import photo.view.hd.gallery.menu.PathUtil;

public class PasteActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView pasteGrid;
    private BaseAdapter adapter;
    /**
     * Storage roots shown at the top level; loadVolumes always leaves at least one entry.
     */
    private final List<File> rootVolumes = new LinkedList<File>();
    /**
     * The top entry is the folder on screen, and each entry also keeps the scroll position of the
     * list it was opened from; an empty stack means the root list.
     */
    private final Stack<DirState> dirStack = new Stack<DirState>();
    /**
     * Backing list for FileAdapter, rebuilt by refreshList and indexed by onItemClick positions.
     */
    private final List<File> currentFiles = new ArrayList<File>();
    private Comparator<File> fileComparator = new FileComparator(this);
    /**
     * Package-visible because NewFolderClickListener reads the current folder from it; its text is
     * also the path returned by paste here.
     */
    TextView dirText;

    private View newFolderButton;
    private View pasteHereButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paste);
        initViews();
        // Volumes must be loaded before refreshList, which shows them when the stack is empty.
        loadVolumes();


        refreshList();
    }

    private void initViews() {
        pasteGrid = (ListView) findViewById(R.id.paste_grid);
        adapter = new FileAdapter(getLayoutInflater());
        pasteGrid.setAdapter(adapter);
        pasteGrid.setOnItemClickListener(this);
        dirText = (TextView) findViewById(R.id.paste_dir);
        newFolderButton = findViewById(R.id.new_folder);
        pasteHereButton = findViewById(R.id.paste_here);
        newFolderButton.setOnClickListener(this);
        pasteHereButton.setOnClickListener(this);
        findViewById(R.id.paste_back).setOnClickListener(this);
        TextView newFolderText = (TextView) findViewById(R.id.new_folder_text);
        TextView pasteHereText = (TextView) findViewById(R.id.paste_here_text);

        setIconDrawable(newFolderText, R.drawable.new_folder);
        setIconDrawable(pasteHereText, R.drawable.paste);
    }

    private void setIconDrawable(TextView textView, int resid) {
        // Icons are 20dp square with 10dp padding, drawn to the left of the label.
        int iconSize = DensityUtil.dpToPx(20);
        Drawable iconDrawable = getResources().getDrawable(resid);
        iconDrawable.setBounds(0, 0, iconSize, iconSize);
        textView.setCompoundDrawables(iconDrawable, null, null, null);
        textView.setCompoundDrawablePadding(DensityUtil.dpToPx(10));
    }

    /**
     * At root it shows "/" and disables both actions so nothing is created or pasted at the volume
     * list; inside a folder it lists subfolders sorted by fileComparator, so plain files can never
     * be opened.
     */
    final void refreshList() {
        currentFiles.clear();
        if (dirStack.isEmpty()) {
            // Root volumes keep their discovery order; only folder contents are sorted.
            currentFiles.addAll(rootVolumes);
            dirText.setText("/");
            newFolderButton.setEnabled(false);
            pasteHereButton.setEnabled(false);
        } else {
            File topDir = dirStack.peek().file;
            dirText.setText(topDir.getAbsolutePath());
            File[] files = topDir.listFiles();
            // listFiles returns null when a folder cannot be read, which leaves the list empty.
            if (files != null && files.length != 0) {
                for (File child : files) {
                    if (!child.isHidden() && child.isDirectory()) {
                        currentFiles.add(child);
                    }
                }
            }
            Collections.sort(currentFiles, fileComparator);
            newFolderButton.setEnabled(true);
            pasteHereButton.setEnabled(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back climbs one folder at a time and leaves the activity only from the root.
        if (dirStack.isEmpty()) {
            super.onBackPressed();
        } else {
            DirState entry = dirStack.pop();
            refreshList();
            // The popped entry's saved position belongs to the parent list just rebuilt, so the
            // user lands where they tapped.
            pasteGrid.setSelectionFromTop(entry.firstVisible, entry.topOffset);
        }
    }

    /**
     * getVolumePaths is called by reflection on StorageManager; any failure is logged and treated
     * as no volumes, and the primary external storage directory is used when no path passes
     * PathUtil.isUsableVolume.
     */
    private void loadVolumes() {
        rootVolumes.clear();
        String[] volumes = null;
        final StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
        try {
            final Method getVolumePaths = storageManager.getClass().getMethod("getVolumePaths");
            volumes = (String[]) getVolumePaths.invoke(storageManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (volumes != null) {
            for (String path : volumes) {
                if (PathUtil.isUsableVolume(path)) {
                    rootVolumes.add(new File(path));
                }
            }
        }

        if (rootVolumes.isEmpty()) {
            rootVolumes.add(Environment.getExternalStorageDirectory());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = currentFiles.get(position);
        // The scroll position is captured before the push: first visible row and its top offset in
        // pixels, 0 when the list has no child views.
        int first = pasteGrid.getFirstVisiblePosition();
        int offset;
        if (pasteGrid.getChildCount() > 0)
            offset = pasteGrid.getChildAt(0).getTop();
        else
            offset = 0;
        dirStack.push(new DirState(first, offset, file));
        refreshList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paste_back: {
                onBackPressed();
                break;
            }
            case R.id.new_folder: {
                View layout = getLayoutInflater().inflate(R.layout.layout_paste_edit, null);
                EditText editText = (EditText) layout.findViewById(R.id.edit);
                editText.setHint(R.string.new_folder);
                // A null negative listener just closes the dialog.
                new AlertDialog.Builder(this).setView(layout).setPositiveButton(android.R.string.ok, new NewFolderClickListener(this, editText))
                        .setNegativeButton(android.R.string.cancel, null).show();
                break;
            }
            case R.id.paste_here: {
                // Paste here is enabled only inside a folder, so this text is a real folder path
                // rather than the root "/".
                String path = dirText.getText().toString();
                // The operation extra given by the caller is echoed back unchanged, -1 when
                // absent, alongside the chosen path.
                int operation = getIntent().getIntExtra("operation", -1);
                Intent data = new Intent();
                data.putExtra("path", path);
                data.putExtra("operation", operation);
                setResult(RESULT_OK, data);
                AndroidUtil.end(this);
                break;
            }
        }
    }

    /**
     * Adapter over currentFiles that shows each folder's name; row views are reused through a
     * ViewHolder kept in the view's tag.
     */
    private final class FileAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        FileAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            return currentFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return getFile(position);
        }

        public File getFile(int position) {
            return currentFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id because rows have no identity beyond list order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;
            if (convertView == null) {
                view = inflater.inflate(R.layout.activity_paste_item, parent, false);
                holder = new ViewHolder();
                holder.title = (TextView) view.findViewById(R.id.paste_item_title);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.title.setText(getFile(position).getName());
            return view;
        }

    }

    private static class ViewHolder {
        public TextView title;
    }

    /**
     * One stack entry: the folder opened plus the parent list's first visible row and top offset
     * at the moment it was opened.
     */
    private class DirState {
        int firstVisible;
        int topOffset;
        File file;

        public DirState(int firstVisible, int topOffset, File file) {
            this.firstVisible = firstVisible;
            this.topOffset = topOffset;
            this.file = file;
        }
    }
}
