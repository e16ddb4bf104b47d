package com.model.creative.launcher;
import android.app.Activity;
import android.os.Bundle;
import android.view.*;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.*;
import app.clicks.*;
import app.theme.anim.*;
import com.cool.launcher.folder.FolderExpandBgBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.model.creative.launcher.folder.FolderExpandLayout;
import folder.expand.FolderExpandAdapter;
import java.io.*;
import java.util.ArrayList;
public class Launcher extends Activity implements View.OnClickListener {
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    setContentView(R.layout.launcher);
    findViewById(R.id.search_entry).setOnClickListener(new ActionClickListener(this, 0));
    findViewById(R.id.theme_store).setOnClickListener(new ContextClickListener(this, 1));
    FolderInfo info = new FolderInfo();
    info.id = 1;
    FolderIcon folder = new FolderIcon(this, info, new FolderExpandLayout(this, 0));
    folder.setOnClickListener(this);
    int size = (int) (120 * getResources().getDisplayMetrics().density);
    ViewGroup workspace = findViewById(R.id.workspace);
    workspace.addView(folder, size, size);
    AnimatedDrawable bg = new AnimatedDrawable();
    workspace.setBackground(bg);
    bg.start(new DrawableController(0xFF000000, 0xFF1E3A5F), 800);
  }
  // A tap on a folder opens the picker of its expanded-folder backgrounds.
  public void onClick(View v) {
    if (!(v instanceof FolderIcon folder)) return;
    RecyclerView list = new RecyclerView(this);
    list.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
    AlertDialog dialog = new AlertDialog.Builder(this).setView(list).create();
    ArrayList<FolderExpandBgBean> beans = new ArrayList<>();
    try (Reader r = new InputStreamReader(getAssets().open("folder_bg.json"))) {
      beans = new Gson().fromJson(r, TypeToken.getParameterized(ArrayList.class, FolderExpandBgBean.class).getType());
    } catch (IOException ignored) {}
    list.setAdapter(new FolderExpandAdapter(this, folder, beans, dialog));
    dialog.show();
  }
}
