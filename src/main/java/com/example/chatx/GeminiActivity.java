/*
 * Screen that takes a typed prompt, posts it as JSON to the Gemini generateContent endpoint on a
 * background thread, and writes either the first candidate's first text part or an error line into
 * responseText. The click handler checks the prompt on the main thread, the worker thread does all
 * network and parsing work, and the result comes back through runOnUiThread, which also hides the
 * progress bar.
 */
package com.example.chatx;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends a prompt to Gemini's generateContent endpoint and shows the answer's text.
 */
public class GeminiActivity extends AppCompatActivity {
    private static final String TAG = "GeminiActivity";
    private static final String API_KEY = "YOUR_GEMINI_API_KEY";
    /**
     * The request URL is this prefix followed directly by API_KEY, so the key travels as the key
     * query parameter.
     */
    private static final String API_URL =
            "https://generativelanguage.googleapis.com/v1beta/models/gemini-1.5-flash:generateContent?key=";
    private EditText inputPrompt;
    private Button submitButton;
    private TextView responseText;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gemini);

        inputPrompt = findViewById(R.id.inputPrompt);
        submitButton = findViewById(R.id.submitButton);
        responseText = findViewById(R.id.responseText);
        progressBar = findViewById(R.id.progressBar);

        submitButton.setOnClickListener(v -> sendPrompt());
    }

    /**
     * Blank or all-space prompts stop here with a field error, so no thread is started and the
     * progress bar stays hidden.
     */
    private void sendPrompt() {
        String prompt = inputPrompt.getText().toString().trim();
        if (prompt.isEmpty()) {
            inputPrompt.setError("Enter a prompt");
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        // Network calls are not allowed on the main thread, so each click runs its request on a
        // new plain thread; several clicks start several requests.
        new Thread(() -> {
            String result;
            try {
                // Builds {"contents":[{"parts":[{"text":prompt}]}]}, a single user turn with one
                // text part.
                JSONObject part = new JSONObject();
                part.put("text", prompt);
                JSONObject content = new JSONObject();
                content.put("parts", new JSONArray().put(part));
                JSONObject body = new JSONObject();
                body.put("contents", new JSONArray().put(content));

                URL url = new URL(API_URL + API_KEY);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                try (OutputStream os = conn.getOutputStream()) {
                    byte[] input = body.toString().getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                // Any status other than 200 skips body parsing and reports the code, for example
                // "Error: Response code 400".
                int responseCode = conn.getResponseCode();
                if (responseCode == 200) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));
                    StringBuilder response = new StringBuilder();
                    String inputLine;
                    while ((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }
                    in.close();
                    // Takes text from candidates[0].content.parts[0]; a reply without that path
                    // throws a JSONException, which the catch below turns into an error message.
                    result = new JSONObject(response.toString())
                            .getJSONArray("candidates").getJSONObject(0)
                            .getJSONObject("content")
                            .getJSONArray("parts").getJSONObject(0)
                            .getString("text");
                    Log.d(TAG, "Gemini response received");
                } else {
                    Log.e(TAG, "Gemini request failed. Response code: " + responseCode);
                    result = "Error: Response code " + responseCode;
                }
            } catch (Exception e) {
                Log.e(TAG, "Gemini request failed: " + e.getMessage());
                result = "Error: " + e.getMessage();
            }

            // The lambda below needs an effectively final copy of result.
            String finalResult = result;
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                responseText.setText(finalResult);
            });
        }).start();
    }
}
