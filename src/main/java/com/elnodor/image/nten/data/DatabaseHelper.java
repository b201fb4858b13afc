package com.elnodor.image.nten.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elnodor.image.nten.App;
import com.elnodor.image.nten.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {
    /**
     * Pages the film table through SQLite "limit skip,limit", so skip 20 with limit 10 returns
     * rows 21 to 30. Each call opens and closes its own database; with none, the list is empty.
     */
    public static List<DataModel> queryFilms(int skip,int limit){
        SQLiteDatabase sqLiteDatabase = new DatabaseHelper().openDatabase(App.getInstance());
        if (sqLiteDatabase == null) return new ArrayList<>();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from film limit ?,?", new String[]{skip+"",limit+""});
        List<DataModel> list=new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                String content = cursor.getString(cursor.getColumnIndex("title"));
                // Removes every occurrence of "剧情介绍" from the title.
                if (content.contains("剧情介绍")){
                    content=content.replace("剧情介绍","");
                }
                model.setTitle(content);
                String image = cursor.getString(cursor.getColumnIndex("image"));
                model.setImg(image);
                String con = cursor.getString(cursor.getColumnIndex("content"));
                model.setContent(con);
                model.setMiaoshu(cursor.getString(cursor.getColumnIndex("miaoshu")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return list;
    }

    /**
     * If data.db already exists, it is opened as is, so a newer asset never replaces it. Otherwise
     * the file is copied from assets first. Returns null when the copy fails, and removes what it
     * had copied.
     */
    public SQLiteDatabase openDatabase(Context context){
        String databases = context.getDatabasePath("data.db").getParent();
        String fileStr = context.getDatabasePath("data.db").getPath();
        File file = new File(fileStr);
        if (file.exists()){
            Log.i("test","存在数据库");
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
            return database;
        }else {
            File pathStr = new File(databases);
            Log.i("test","pathStr="+pathStr);
            Boolean item = pathStr.mkdir();
            Log.i("test",item?"创建成功":"创建失败");

            try (InputStream is = context.getAssets().open("data.db");
                 FileOutputStream fos = new FileOutputStream(file)) {
                Log.i("test",is+"");
                int length = -1;
                byte[] buffer = new byte[1024];
                // Copies in 1 KB chunks until read returns -1 at the end of the asset.
                while((length = is.read(buffer)) > 0){
                    fos.write(buffer,0,length);
                }
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                return null;
            }

           // The copied file now exists, so this second call takes the open branch.
           return openDatabase(context);
        }
    }

}
