// Stand-in for the iFlytek MSC SDK's init callback (see SpeechRecognizer).
package com.iflytek.cloud;

public interface InitListener {
	void onInit(int code);
}
