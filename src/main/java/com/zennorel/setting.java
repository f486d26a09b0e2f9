/*
 * Shows and edits the app's user preferences on one Activity screen: skin, sound, the user's and
 * robot's names, speech voice, shake, auto chat and the power-saving memo switch. onCreate reads
 * the "MySetting" preferences file and static fields of Constant to fill each label. It also
 * creates the single editor that every change method writes through. Each change method takes a
 * View and opens a dialog, and choosing an item updates the label, writes the key and commits at
 * once. Some choices also update Constant, call Skin or start or stop the jiankong service right
 * away, while others only store the value and ask the user to reopen the app.
 */
package com.zennorel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.landerel.jiankong;

import src.speek.com.R;

public class setting extends Activity{
	TextView text_shengyin ;
	TextView text_name;
	TextView text_hername;
	TextView text_fyr;
	TextView text_hd;
	TextView text_skin;
	TextView text_zdlt;
	TextView text_isbwl;
	private EditText dialogEditText;
	ImageView head_image_pc;
	ImageView head_image_me;
	main mActivity;
	/**
	 * This initial value is replaced in onCreate by the private "MySetting" file before any read,
	 * so every value this class reads comes from that file.
	 */
	SharedPreferences Setting=Constant.zennorelSetting;
	String PREFS_NAME="MySetting";
	/**
	 * Created once in onCreate from Setting. Every change method puts values through it and calls
	 * commit, so all of them rely on onCreate having run first.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Loads the layout and looks up every label before any setText, because both this method and
	 * the change methods below write to these same TextView fields.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.setting);
		
		text_skin=(TextView) findViewById(R.id.setting_text_skin);
		text_shengyin=(TextView) findViewById(R.id.setting_text_shengyin);
		text_name=(TextView)findViewById(R.id.setting_text_name);
		text_fyr=(TextView) findViewById(R.id.setting_text_fyr);
		text_hd=(TextView) findViewById(R.id.setting_text_hd);
			text_zdlt=(TextView) findViewById(R.id.setting_text_zdlt);
			text_isbwl=(TextView) findViewById(R.id.setting_text_isbwl);
		
		text_hername=(TextView) findViewById(R.id.setting_text_hername);
		
		// Opens the private "MySetting" file before any read. The second call further down returns
		// the same preferences object, so Setting and editor both refer to this one file.
		Setting=getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// This label is only a fallback. It stays only when the stored "skin" value matches none
		// of the three checks at the end of this method.
		text_skin.setText(Constant.NOW_SKIN);
		// Only the value 1 counts as on; 0 or any other value shows off. The label follows the
		// in-memory Constant.isMusic, not the "shengyin" key that changeSY writes.
		if(Constant.isMusic==1){
			text_shengyin.setText("声音状态：开");
		}else{
			text_shengyin.setText("声音状态：关");
		}
		
		//设置发音人
		if(!Setting.getString("fyrname", "").equals(""))
			Constant.FYRNAME=Setting.getString("fyrname", "");
		// A non-empty "fyrname" saved by changeFYR first overrides Constant.FYRNAME, so a voice
		// chosen on an earlier visit is shown here and is also kept in Constant. With nothing
		// stored, Constant's existing value is shown.
		text_fyr.setText(Constant.FYRNAME);
		editor=Setting.edit();
		
		
		
		// Returns the same preferences as the call above, so the editor created just before still
		// writes to the file read below.
		Setting=getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// An empty name shows the bare default label with no prefix. changeName instead stores a
		// default name and shows it with the prefix.
		if(Constant.YourName.equals(""))
			text_name.setText("主人");
		else
			text_name.setText("您的称呼：" + Constant.YourName);
		
		// The robot name follows the same rule: empty shows "Zennorel" alone, otherwise the prefix
		// is followed by Constant.ZennorelName.
		if(Constant.ZennorelName.equals(""))
			text_hername.setText("Zennorel");
		else
			text_hername.setText("机器人的称呼：" + Constant.ZennorelName);
		
		// This is only a presence test. An absent or empty "huangdong" shows off and any non-empty
		// value shows on, which matches changeHuangDong writing "1" or "".
		if(Setting.getString("huangdong", "").equals(""))
			text_hd.setText("晃动打开Ciriis:关");
		else
			text_hd.setText("晃动打开Ciriis:开");
		// Same presence rule for "zidongliaotian", which changeZIDONG writes as "1" or "".
		if(Setting.getString("zidongliaotian", "").equals(""))
			text_zdlt.setText("自动聊天模式:关");
		else
			text_zdlt.setText("自动聊天模式:开");
		
		// Same presence rule for "isbwl". On here means power saving is on, which means the memo
		// monitor is off.
		if(Setting.getString("isbwl", "").equals(""))
			text_isbwl.setText("省电模式（关闭备忘录监控）：关");
		else
			text_isbwl.setText("省电模式（关闭备忘录监控）：开");
		
		
		// These are exact, case-sensitive matches against the three values changeSkin stores. A
		// stored "siri" in lower case would match none of them and leave the Constant.NOW_SKIN
		// label in place.
		if(Setting.getString("skin", "").equals("apple")){
			text_skin.setText("当前皮肤：苹果风格");
		}
		if(Setting.getString("skin", "").equals("SIRI")){
			text_skin.setText("当前皮肤：SIRI风格");
		}
		if(Setting.getString("skin", "").equals("default")){
			text_skin.setText("当前皮肤：默认皮肤");
		}
	}
	/**
	 * Offers three skins with index 0 preselected, whatever the current skin is. Picking an item
	 * applies it at once, since there is no confirm button, and Cancel changes nothing. Any
	 * exception while building or showing the dialog is caught and dropped without a message.
	 */
	public void changeSkin(View v){
		try
		{
		        new AlertDialog.Builder(this)
		        
		        .setTitle("更换为")
		        .setIcon(android.R.drawable.ic_dialog_info)
		        .setSingleChoiceItems(new String[] { "默认","SIRI" ,"苹果风格"}, 0, 
		          new DialogInterface.OnClickListener() {
		                      // which is the position in the item array, so 0, 1 and 2 map to
		                      // default, SIRI and apple style in that order. Reordering the array
		                      // means reordering these cases to match.
		                      public void onClick(DialogInterface dialog, int which) {
		                           // Dismissing first closes the chooser, so the notice built
		                           // below opens alone over the activity.
		                           dialog.dismiss();
		                          switch(which){
		                          case 0://默认
		                        	  
		                        	  text_skin.setText("当前皮肤：默认皮肤");
		                        	  // The notice says the new skin takes effect after the app is
		                        	  // reopened, even though Skin is called right after it.
		                        	  new AlertDialog.Builder(setting.this).setMessage("更改更皮肤为默认成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                        	  Skin.moren();
		                        	  // The stored values "default", "SIRI" and "apple" must stay
		                        	  // equal to the strings onCreate compares against, or the
		                        	  // label falls back to Constant.NOW_SKIN.
		                        	  editor.putString("skin", "default");
		                			    editor.commit();
		                        	  
		                        	break;
		                          case 1:
		                        	  
		                        	  text_skin.setText("当前皮肤：SIRI风格");
		                        	  new AlertDialog.Builder(setting.this).setMessage("更改更皮肤为SIRI成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                        	  Skin.siri();
		                        	  editor.putString("skin", "SIRI");
		                			    editor.commit();
		                			    
		                            break;
		                          case 2:
		                        	  text_skin.setText("当前皮肤：苹果风格");
		                        	  new AlertDialog.Builder(setting.this).setMessage("更改更皮肤为苹果风格成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                        	  Skin.apple();
		                        	  editor.putString("skin", "apple");
		                			    editor.commit();
		                			    
		                            break; 
		                             
		                          }
		                          
		                      }
		                  })
		                  .setNegativeButton("取消", null)
		              .show(); }catch(Exception e){
		            	  
		              }
	}
	
	/**
	 * Toggles sound with the same single-choice pattern but without a try block. Unlike the shake
	 * switch, it updates Constant.isMusic at once. It stores "open" or "close" rather than the "1"
	 * or "" used by the other switches.
	 */
	public void changeSY(View v){
		
		     new AlertDialog.Builder(this)
		        
		        .setTitle("更换为")
		        .setIcon(android.R.drawable.ic_dialog_info)
		        .setSingleChoiceItems(new String[] { "开" ,"关"}, 0, 
		          new DialogInterface.OnClickListener() {
		                      public void onClick(DialogInterface dialog, int which) {
		                           dialog.dismiss();
		                          switch(which){
		                          case 0://开
		                        	  text_shengyin.setText("声音状态：开");
		                        	  // This in-memory value is what onCreate reads for the sound
		                        	  // label on the next visit.
		                        	  Constant.isMusic=1;
		                        	  
		                			    editor.putString("shengyin", "open");
		                			    editor.commit();
		                        	
		                        	break;
		                          case 1://关
		                        		   text_shengyin.setText("声音状态：关");
		                        		   Constant.isMusic=0;
		                        		   editor.putString("shengyin", "close");
		                        		   editor.commit();
		                              
		                            break;
		                          
		                             
		                          }
		                          
		                      }
		                  })
		                  .setNegativeButton("取消", null)
		              .show();
	}
	/**
	 * Asks for the user's name in a text field. The new EditText is kept in dialogEditText so the
	 * OK listener can read it. changeZennorelName reuses the same field, so the field always holds
	 * the text box of whichever name dialog was built last.
	 */
	public void changeName(View v){
		
		new AlertDialog.Builder(this).setTitle("请输入您的名字：").setIcon(android.R.drawable.ic_dialog_info).
				setView(dialogEditText = new EditText(this))
				    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
				                        public void onClick(DialogInterface dialog, int which) {
				                              // 此处可执行输入完毕后的逻辑操作  
				                        		if(dialogEditText.getText().toString().trim().equals("")){
				                        			Constant.YourName="主人";
				                        			text_name.setText("您的称呼：" + Constant.YourName);
				                        			// The name is saved under "myname" and also kept in
				                        			// Constant.YourName, which onCreate reads for the
				                        			// label.
				                        			editor.putString("myname", Constant.YourName);
				                        			editor.commit();
				                        		}else{
				                        			Constant.YourName=dialogEditText.getText().toString().trim();
				                        			text_name.setText("您的称呼：" + Constant.YourName);
				                        			editor.putString("myname", Constant.YourName);
				                        			editor.commit();
				                        		}
				                        }
				                   })
				                   .setNegativeButton("取消", null)
				                   .show();
	}
	/**
	 * Asks for the robot's name and shares dialogEditText with changeName.
	 */
	public void changeZennorelName(View v){
		
		new AlertDialog.Builder(this).setTitle("请输入机器人的名字：").setIcon(android.R.drawable.ic_dialog_info).
		setView(dialogEditText = new EditText(this))
		    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		                        // Same rule as changeName. Blank input becomes "Zennorel" and is
		                        // stored under "hername".
		                        public void onClick(DialogInterface dialog, int which) {
		                              // 此处可执行输入完毕后的逻辑操作  
		                        		if(dialogEditText.getText().toString().trim().equals("")){
		                        			Constant.ZennorelName="Zennorel";
		                        			text_hername.setText("机器人的称呼：" + Constant.ZennorelName);
		                        			editor.putString("hername", Constant.ZennorelName);
		                        			editor.commit();
		                        		}else{
		                        			Constant.ZennorelName=dialogEditText.getText().toString().trim();
		                        			text_hername.setText("机器人的称呼：" + Constant.ZennorelName);
		                        			editor.putString("hername", Constant.ZennorelName);
		                        			editor.commit();
		                        		}
		                        }
		                   })
		                   .setNegativeButton("取消", null)
		                   .show();
	}
	/**
	 * Offers 18 voices with the first preselected. Picking one stores two values: "fyrname", which
	 * repeats the list item text for display, and "fayinren", a parameter string stored exactly as
	 * written. Constant.FYRNAME is not updated here; onCreate copies "fyrname" into it on the next
	 * visit, and the notice asks the user to reopen the app.
	 */
	public void changeFYR(View v){
		try
		{
		        new AlertDialog.Builder(this)
		        
		        .setTitle("更换为")
		        .setIcon(android.R.drawable.ic_dialog_info)
		        .setSingleChoiceItems(new String[] { "小燕   中英文（普通话）", "小宇   中英文（普通话）","凯瑟琳   英语" ,"亨利   英语","玛丽   英语","小研   中英文（普通话）","小琪   中英文（普通话）","小峰   中英文（普通话）","小梅   中英文（粤语）","小莉    中英文（台湾普通话）","小蓉   汉语（四川话）","小芸   汉语（东北话）","小坤   汉语（河南话）","小强   汉语（湖南话）","小莹   汉语（陕西话）","小新   汉语（普通话）","楠楠   汉语（普通话）","老孙   汉语（普通话）"}, 0, 
		          new DialogInterface.OnClickListener() {
		                      // which indexes the array above. Each case must repeat its item's
		                      // text exactly, because onCreate shows the stored "fyrname" as the
		                      // label. For example, which 2 stores "凯瑟琳   英语" together with
		                      // "ent=intp65_en,vcn=Catherine".
		                      public void onClick(DialogInterface dialog, int which) {
		                           dialog.dismiss();
		                          switch(which){
		                          case 0://小燕
		                        	  text_fyr.setText("小燕   中英文（普通话）");
		                        	  new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                        	  editor.putString("fyrname", "小燕   中英文（普通话）");
	                        			// Each case writes its own "fayinren" value. Adding a
	                        			// voice means adding an array item, a case and both keys
	                        			// together.
	                        			editor.putString("fayinren", "ent=intp65,vcn=xiaoyan");
	                        			editor.commit();
		                        	break;
		                          case 1://小宇
		                        		   text_fyr.setText("小宇   中英文（普通话）");
		                        		   new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                        		   editor.putString("fyrname", "小宇   中英文（普通话）");
		                        			editor.putString("fayinren", "ent=intp65,vcn=xiaoyu");
		                        			editor.commit();
		                            break;
		                          case 2:
		                       		   text_fyr.setText("凯瑟琳   英语");
		                       		   new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                       		   editor.putString("fyrname", "凯瑟琳   英语");
		               					editor.putString("fayinren", "ent=intp65_en,vcn=Catherine");
		               					editor.commit();
		                      	break;
		                          case 3:
		                        		   text_fyr.setText("亨利   英语");
		                        		   new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                        		   editor.putString("fyrname", "亨利   英语");
		                						editor.putString("fayinren", "ent=intp65_en,vcn=henry");
		                						editor.commit();
		                       	break;
		                          case 4:
		                      		   text_fyr.setText("玛丽   英语");
		                      		   new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                      		   editor.putString("fyrname", "玛丽   英语");
		              					editor.putString("fayinren", "ent=vivi21,vcn=vimary");
		              					editor.commit();
		                     	break;
		                   case 5:
		                      		   text_fyr.setText("小研   中英文（普通话）");
		                      		   new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                      		 editor.putString("fyrname", "小研   中英文（普通话）");
			              					editor.putString("fayinren", "ent=vivi21,vcn=vixy");
			              					editor.commit();
		                       	break;
		                      case 6:
		                    		   text_fyr.setText("小琪   中英文（普通话）");
		                    		   new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                    		   editor.putString("fyrname", "小琪   中英文（普通话）");
			              					editor.putString("fayinren", "ent=vivi21,vcn=vixq");
			              					editor.commit();
		                     	break;
		                      case 7:
		                    		  
		                  		   text_fyr.setText("小峰   中英文（普通话）");
		                  		 new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                  		 editor.putString("fyrname", "小峰   中英文（普通话）");
		        							editor.putString("fayinren", "ent=vivi21,vcn=vixf");
		        							editor.commit();
		                   	break;
		                      case 8:
		                     		  
		                  		   text_fyr.setText("小梅   中英文（粤语）");
		                  		 new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                  		 editor.putString("fyrname", "小梅   中英文（粤语）");
		        							editor.putString("fayinren", "ent=vivi21,vcn=vixm");
		        							editor.commit();
		                   	break;
		                  case 9:
                 		  
		                  		   // This label has four spaces before its description, matching
		                  		   // the item text at index 9 in the array, so the stored
		                  		   // "fyrname" shows the same way.
		                  		   text_fyr.setText("小莉    中英文（台湾普通话）");
		                  		 new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                  		 editor.putString("fyrname", "小莉    中英文（台湾普通话）");
		        							editor.putString("fayinren", "ent=vivi21,vcn=vixl");
		        							editor.commit();
		                   	break;
		                  case 10:
                 		  
		                  		   text_fyr.setText("小蓉   汉语（四川话）");
		                  		 new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                  		 editor.putString("fyrname", "小蓉   汉语（四川话）");
		        							editor.putString("fayinren", "ent=vivi21,vcn=vixr");
		        							editor.commit();
		                   	break;
		                   case 11:
                		  
		                  		   text_fyr.setText("小芸   汉语（东北话）");
		                  		 new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                  		 editor.putString("fyrname", "小芸   汉语（东北话）");
		        							editor.putString("fayinren", "ent=vivi21,vcn=vixyun");
		        							editor.commit();
		                   	break;
		                  case 12:
              		  
		                  		   text_fyr.setText("小坤   汉语（河南话）");
		                  		 new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                  		 editor.putString("fyrname", "小坤   汉语（河南话）");
		        							editor.putString("fayinren", "ent=vivi21,vcn=vixk");
		        							editor.commit();
		                   	break;
		                 case 13:
                		  
		                  		   text_fyr.setText("小强   汉语（湖南话）");
		                  		 new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                  		 editor.putString("fyrname", "小强   汉语（湖南话）");
		        							editor.putString("fayinren", "ent=vivi21,vcn=vixqa");
		        							editor.commit();
		                   	break;
		                case 14:
              		  
		                  		   text_fyr.setText("小莹   汉语（陕西话）");
		                  		 new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                  		 editor.putString("fyrname", "小莹   汉语（陕西话）");
		        							editor.putString("fayinren", "ent=vivi21,vcn=vixying");
		        							editor.commit();
		                   	break;
		                case 15:
            		  
		                  		   text_fyr.setText("小新   汉语（普通话）");
		                  		 new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                  		 editor.putString("fyrname", "小新   汉语（普通话）");
		        							editor.putString("fayinren", "ent=vivi21,vcn=vixx");
		        							editor.commit();
		                   	break;
		               case 16:
          		  
		                  		   text_fyr.setText("楠楠   汉语（普通话）");
		                  		 new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                  		 editor.putString("fyrname", "楠楠   汉语（普通话）");
		        							editor.putString("fayinren", "ent=vivi21,vcn=vinn");
		        							editor.commit();
		                   	break;
		               case 17:
        		  
		                  		   text_fyr.setText("老孙   汉语（普通话）");
		                  		 new AlertDialog.Builder(setting.this).setMessage("更改发音人成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                  		 editor.putString("fyrname", "老孙   汉语（普通话）");
		        							editor.putString("fayinren", "ent=vivi21,vcn=vils");
		        							editor.commit();
		                   	break;
		                            
		                            
		                        }
		                  }
		                  })
		                  .setNegativeButton("取消", null)
		              .show(); }catch(Exception e){
		            	  
		              }
	}
	/**
	 * The shake switch stores "1" for on and "" for off, which onCreate reads back as non-empty
	 * versus empty. No field of Constant is changed, so the notice asks the user to reopen the
	 * app.
	 */
	public void changeHuangDong(View v){
		
		try
		{
		        new AlertDialog.Builder(this)
		        .setTitle("更换为")
		        .setIcon(android.R.drawable.ic_dialog_info)
		        .setSingleChoiceItems(new String[] { "开" ,"关"}, 0, 
		          new DialogInterface.OnClickListener() {
		                      public void onClick(DialogInterface dialog, int which) {
		                           dialog.dismiss();
		                          switch(which){
		                          case 0://开
		                        	  text_hd.setText("晃动打开Ciriis：开");
		                        	  new AlertDialog.Builder(setting.this).setMessage("更改成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                        	  editor.putString("huangdong", "1");
		                			    editor.commit();
		                        	
		                        	break;
		                          case 1://关
		                        		   text_hd.setText("晃动打开Ciriis：关");
		                        		   new AlertDialog.Builder(setting.this).setMessage("更改成功，重新打开软件即生效。").setPositiveButton("确定", null).setTitle("提示").show();
		                        		   // Storing "" instead of removing the key still reads as
		                        		   // off, because onCreate treats empty and absent alike.
		                        		   editor.putString("huangdong", "");
			                			    editor.commit();
		                              
		                            break;
		                          
		                             
		                          }
		                          
		                      }
		                  })
		                  .setNegativeButton("取消", null)
		              .show();
		          }catch(Exception e){
		            	  
		              }
	}
	/**
	 * The auto chat switch sets Constant.isZIDONG and the stored "zidongliaotian" to the same "1"
	 * or "" value, so the in-memory and stored values change together. No notice is shown.
	 */
	public void changeZIDONG(View v){
		
		try
		{
		        new AlertDialog.Builder(this)
		        .setTitle("更换为")
		        .setIcon(android.R.drawable.ic_dialog_info)
		        .setSingleChoiceItems(new String[] { "开" ,"关"}, 0, 
		          new DialogInterface.OnClickListener() {
		                      public void onClick(DialogInterface dialog, int which) {
		                           dialog.dismiss();
		                          switch(which){
		                          case 0://开
		                        	  text_zdlt.setText("自动聊天模式：开");
		                        	  
		                        	  Constant.isZIDONG="1";
		                			    
		                        	editor.putString("zidongliaotian", "1");
		                			    editor.commit();
		                        	
		                        	break;
		                          case 1://关
		                        		   text_zdlt.setText("自动聊天模式：关");
		                        		   Constant.isZIDONG="";
		                        		   
		                        		   editor.putString("zidongliaotian", "");
			                			    editor.commit();
		                              
		                            break;
		                          
		                             
		                          }
		                          
		                      }
		                  })
		                  .setNegativeButton("取消", null)
		              .show();
		          }catch(Exception e){
		            	  
		              }
	}
	/**
	 * On stores "1" under "isbwl" and off stores "". onCreate shows on for any non-empty value.
	 * Power saving on stops the memo monitor, off starts it.
	 */
	public void changeISBWL(View v){
		
		try
		{
		        new AlertDialog.Builder(this)
		        .setTitle("更换为")
		        .setIcon(android.R.drawable.ic_dialog_info)
		        .setSingleChoiceItems(new String[] { "开" ,"关"}, 0, 
		          new DialogInterface.OnClickListener() {
		                      public void onClick(DialogInterface dialog, int which) {
		                           dialog.dismiss();
		                          switch(which){
		                          // Turning power saving on stops jiankong, clears
		                          // Constant.isOPEN_BWL and stores "1". The in-memory flag
		                          // therefore always ends up as the inverse of the stored one.
		                          case 0://开
		                        	  text_isbwl.setText("省电模式（关闭备忘录监控）：开");
		                        	  
		                        	  stopService(new Intent(setting.this,jiankong.class));
		                			    
		                        	Constant.isOPEN_BWL="";
		            			    
		                        	editor.putString("isbwl", "1");
		                			    editor.commit();
		                        	
		                        	break;
		                          // Turning it off reverses all three steps: the service is
		                          // started, Constant.isOPEN_BWL becomes "1", and "isbwl" is
		                          // stored empty.
		                          case 1://关
		                        		  
		                        		   text_isbwl.setText("省电模式（关闭备忘录监控）：关");
		                        		   // Starting the running service again only calls its
		                        		   // onStart, which replaces its timer.
		                        		   startService(new Intent(setting.this,jiankong.class));
		                			    
		                        		   Constant.isOPEN_BWL="1";
			                			    
		                        		   editor.putString("isbwl", "");
				                			    editor.commit();
		                              
		                            break;
		                          
		                             
		                          }
		                          
		                      }
		                  })
		                  .setNegativeButton("取消", null)
		              .show();
		          }catch(Exception e){
		            	  
		              }
	}

}
