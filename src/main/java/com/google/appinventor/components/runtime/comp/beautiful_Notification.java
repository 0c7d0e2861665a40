/*
 * A non-visible App Inventor component that shows a styled pop-up notification in the host
 * activity through the Notifier builder. It also offers read-only properties that hand Android
 * color and gravity constants to blocks, so callers can pass them as the int arguments of show.
 * The constructor stores the container's activity, which show needs. Each call to show builds a
 * new notifier from all its arguments and displays it at once.
 */
package com.google.appinventor.components.runtime.comp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.arantik.notifier.Notifier;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;

@DesignerComponent(version = 2,
description = " extension created by Jane Doe",
nonVisible = true,
iconName = "images/extension.png",
category = ComponentCategory.ADVANCED)

@SimpleObject
@UsesLibraries(libraries = "no.jar,no.aar")
public final class beautiful_Notification extends AndroidNonvisibleComponent implements Component {
private Context context;
/**
 * Host activity the notifier is built on; set once in the constructor and read by every show call.
 */
private Activity activity;
private ComponentContainer container;
	
    public beautiful_Notification(ComponentContainer container) {
// The superclass gets the form, while the container and its context are kept here for show.
super(container.$form());
this.container = container;
this.activity = container.$context();
     }
	 
/**
 * Each argument goes straight to one builder setter: gravity takes TOPPosition or BOTTOMPosition,
 * the colors take the properties below (blue() gives 0xFF0000FF), sizes are in sp, and border sets
 * the corner radius.
 */
@SimpleFunction
public void show( String Title, String description, int Title_color, int Description_color, int background_color, int gravity, int duration, int Description_size, int Title_size, int border, boolean setEnableAutoDismiss, boolean setEnableDimBackground) { 
// A new builder per call, so no settings carry over between notifications; the icon is always the
// system info drawable.
new Notifier.Build(activity)     
.setPosition(gravity)      
.setCornerRadius(border)     
.setTitle(Title)      
.setDescription(description)                    
.setBackgroundColor(background_color)                   
.setTitleColor(Title_color)               
.setImage(android.R.drawable.ic_dialog_info)                
.setDescriptionColor(Description_color)                      
.setTitleSizeSp(Title_size)                  
.setDescriptionSizeSp(Description_size)                   
.setDuration(duration)                   
.setEnableAutoDismiss(setEnableAutoDismiss)               
.setEnableDimBackground(setEnableDimBackground) 
.show();
}
//color
@SimpleProperty(description = "Color")
public int black(){
	return Color.BLACK;
}
//color
@SimpleProperty(description = "Color")
public int blue(){
	return Color.BLUE;
}
//color
@SimpleProperty(description = "Color")
public int dark_gray(){
	return Color.DKGRAY;
}

@SimpleProperty(description = "Color")
public int green(){
	return Color.GREEN;
}
//color
@SimpleProperty(description = "Color")
public int gray(){
	return Color.GRAY;
}
//color
@SimpleProperty(description = "Color")
public int LTGRAY(){
	return Color.LTGRAY;
}
//color
@SimpleProperty(description = "Color")
public int MAGENTA(){
	return Color.MAGENTA;
}
//color
@SimpleProperty(description = "Color")
public int TRANSPARENT(){
	// Color.TRANSPARENT is 0, so its alpha is zero and a background set to it is fully
	// transparent.
	return Color.TRANSPARENT;
}
//color
@SimpleProperty(description = "Color")
public int white(){
	return Color.WHITE;
}
//color
@SimpleProperty(description = "Color")
public int yellow(){
	return Color.YELLOW;
}
//Position
@SimpleProperty(description = "BOTTOMPosition")
public int BOTTOMPosition(){
	// Gravity constant to pass as the gravity argument of show to place the notification at the
	// bottom.
	return Gravity.BOTTOM;
}
//Position
@SimpleProperty(description = "BOTTOMPosition")
public int TOPPosition(){
	// Gravity constant that places the notification at the top when passed to show.
	return Gravity.TOP;
}
//color
@SimpleProperty(description = "BOTTOMPosition")
public int red(){
	// Opaque red, ARGB 0xFFFF0000, for any color argument of show.
	return Color.RED;
}
}
