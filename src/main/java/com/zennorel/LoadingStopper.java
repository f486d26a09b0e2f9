/*
 * Posts a runnable with an empty body to main's loading handler, 50 ms ahead.
 */
package com.zennorel;

class LoadingStopper implements Runnable {

	@Override
	public void run() {
		main.handler_loading.postDelayed(new Runnable() {
		 public void run() {
		 
		 }
		}, 50);
	}

}
