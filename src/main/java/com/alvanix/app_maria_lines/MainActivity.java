/*
 * Runs a dots-and-boxes match on a 5 by 5 grid of boxes, either between two people or one person
 * against a computer move picker. Each line button feeds onClick, which records the owner in
 * sideVert or sideHoriz, scans every box for four set sides, credits newly closed boxes and uses
 * the parity of step to decide whose turn it is. Closing a box adds an extra step, so the same
 * side moves again. In one-player mode the computer's line comes from Analiz.setLine and is
 * replayed through onClick recursively. restart clears the shared arrays and counters, and
 * onResume redraws the board from them with the current OptionsActivity images.
 */
package com.alvanix.app_maria_lines;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends Activity implements View.OnClickListener{
	private static final String TAG = "myLogs";
	TextView score1,score2,player1,player2;
	Button backButton; Button restartButton;

	/**
	 * Move counter: odd values are player 1's turn, even values player 2's or the computer's. It
	 * rises once per click and once more when a box closes, which keeps the parity for a repeat
	 * turn.
	 */
	int step=0;
	int scorePlayer1=0, scorePlayer2=0;
	/**
	 * 1 means play against the computer and 2 means two people. With 0, clicks change no lines.
	 */
	int numberOfPlayers=0;
	/**
	 * Line picked for the computer; the even-step branch of onClick runs only while this is
	 * non-null.
	 */
	Button butMove=null, butComputer=null;
	/**
	 * Both flags are reset at the start of every onClick call, including the recursive ones.
	 */
	boolean isFindClosedSquare=false, isFindClosedSquareComp=false;
	
	/**
	 * Model arrays hold 0 for empty, 1 for player 1 and 2 for player 2 or the computer. Box (i,j)
	 * is bounded by horizontal lines (i,j) and (i+1,j) and by vertical lines (i,j) and (i,j+1).
	 * That is why there is one more row of horizontal lines and one more column of vertical lines
	 * than boxes.
	 */
	Button butBig[][] = new Button[5][5];
	Button butSideVert[][] = new Button[5][6];
	Button butSideHoriz[][] = new Button[6][5];
	int big[][] = new int [5][5];
	int sideVert[][] = new int [5][6];
	int sideHoriz[][] = new int [6][5];
	
	/**
	 * Layout ids in the same [row][column] order as the model arrays, so an index pair maps
	 * straight to its button.
	 */
	int arrIdButBig[][] = { {R.id.butBig00, R.id.butBig01, R.id.butBig02, R.id.butBig03, R.id.butBig04}, 
							{R.id.butBig10, R.id.butBig11, R.id.butBig12, R.id.butBig13, R.id.butBig14}, 
							{R.id. butBig20, R.id.butBig21, R.id.butBig22, R.id.butBig23, R.id.butBig24},
							{R.id.butBig30, R.id.butBig31, R.id.butBig32, R.id.butBig33, R.id.butBig34}, 
							{R.id.butBig40, R.id.butBig41, R.id.butBig42, R.id.butBig43, R.id.butBig44}  } ;
	
	
	int arrIdSideVert[][] = { {R.id.butVert00, R.id.butVert01, R.id.butVert02, R.id.butVert03, R.id.butVert04, R.id.butVert05}, 
							{R.id.butVert10, R.id.butVert11, R.id.butVert12, R.id.butVert13, R.id.butVert14, R.id.butVert15}, 
							{R.id. butVert20, R.id.butVert21, R.id.butVert22, R.id.butVert23, R.id.butVert24, R.id.butVert25},
							{R.id.butVert30, R.id.butVert31, R.id.butVert32, R.id.butVert33, R.id.butVert34, R.id.butVert35}, 
							{R.id.butVert40, R.id.butVert41, R.id.butVert42, R.id.butVert43, R.id.butVert44, R.id.butVert45}  } ;
	
	
	int arrIdSideHoriz[][] = { {R.id.butHoriz00, R.id.butHoriz01, R.id.butHoriz02, R.id.butHoriz03, R.id.butHoriz04}, 
							{R.id.butHoriz10, R.id.butHoriz11, R.id.butHoriz12, R.id.butHoriz13, R.id.butHoriz14}, 
							{R.id. butHoriz20, R.id.butHoriz21, R.id.butHoriz22, R.id.butHoriz23, R.id.butHoriz24},
							{R.id.butHoriz30, R.id.butHoriz31, R.id.butHoriz32, R.id.butHoriz33, R.id.butHoriz34}, 
							{R.id.butHoriz40, R.id.butHoriz41, R.id.butHoriz42, R.id.butHoriz43, R.id.butHoriz44},
							{R.id.butHoriz50, R.id.butHoriz51, R.id.butHoriz52, R.id.butHoriz53, R.id.butHoriz54} } ;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        score1 = findViewById(R.id.score1);
		score2 = findViewById(R.id.score2);
		player1 = findViewById(R.id.player1);
		player2 = findViewById(R.id.player2);
		butMove = findViewById(R.id.but_move);
		backButton = findViewById(R.id.but_back);
		restartButton = findViewById(R.id.restart);
		butMove.setBackgroundResource(R.color.yellow);
		player1.setBackgroundResource(OptionsActivity.smileBig1);
		player2.setBackgroundResource(OptionsActivity.smileBig2);
		 
		Intent intent = getIntent();
		// Falls back to the field's current value, which is 0 on first creation.
		numberOfPlayers = intent.getIntExtra("numberOfPlayers", numberOfPlayers);
		 
		View.OnClickListener oclBack = new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				finish();	
			}
		};
		backButton.setOnClickListener(oclBack);
		
		View.OnClickListener ocRestart = new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				restart();	
			}
		};
		restartButton.setOnClickListener(ocRestart);
		
		// The inner loop also uses arrIdButBig.length, which works only because the box grid is
		// square (5 by 5). Boxes get no click listener; they only display ownership.
		for (int i = 0; i < arrIdButBig.length; i++) {
			for (int j = 0; j < arrIdButBig.length; j++) {
				butBig[i][j] = findViewById(arrIdButBig[i][j]);				
			}			
		}	
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 6; j++) {
				butSideVert[i][j] = findViewById(arrIdSideVert[i][j]);
				butSideVert[i][j].setOnClickListener(this);
				butSideVert[i][j].setBackgroundColor(Color.TRANSPARENT);				
			}			
		}	
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 5; j++) {
				butSideHoriz[i][j] = findViewById(arrIdSideHoriz[i][j]);
				butSideHoriz[i][j].setOnClickListener(this);
				butSideHoriz[i][j].setBackgroundColor(Color.TRANSPARENT);				
			}			
		}	
	}

	@Override
	public void onClick(View v) {
		// Incremented before anything else, so the first click after restart (step 0) sees step 1,
		// which is player 1's turn.
		step++;
		isFindClosedSquare=false;
		isFindClosedSquareComp=false;
		Analiz analiz = new Analiz();
		Animation scaleizmen1 = AnimationUtils.loadAnimation(this, R.anim.scaleizmen1);
		Animation scaleizmen2 = AnimationUtils.loadAnimation(this, R.anim.scaleizmen2);

		if (numberOfPlayers==1) {//play with computer
			if (step % 2 == 1) {
				for (int i = 0; i < 5; i++) {
					for (int j = 0; j < 6; j++) {
						if(butSideVert[i][j]==v) {
							sideVert[i][j] = 1;
							butSideVert[i][j].setBackgroundResource(OptionsActivity.vert1);
							butSideVert[i][j].startAnimation(scaleizmen1);
							butSideVert[i][j].setEnabled(false);
						}								
					}
				}		
				for (int i = 0; i < 6; i++) {
					for (int j = 0; j < 5; j++) {
						if(butSideHoriz[i][j]==v) {
							sideHoriz[i][j] = 1;
							butSideHoriz[i][j].setBackgroundResource(OptionsActivity.horiz1);
							butSideHoriz[i][j].startAnimation(scaleizmen1);
							butSideHoriz[i][j].setEnabled(false);
						}								
					}
				}
				// Every box is rescanned after each line. The big[i][j]==0 test keeps an owned box
				// from being scored twice, while one line can still close two boxes at once.
				for (int i = 0; i < arrIdButBig.length; i++) {
					for (int j = 0; j < arrIdButBig.length; j++) {
						if (sideHoriz[i][j]!=0 && sideHoriz[i+1][j]!=0 && sideVert[i][j]!=0 && sideVert[i][j+1]!=0) {
							if (big[i][j]==0) {
								big[i][j]=1;
								butBig[i][j].setBackgroundResource(OptionsActivity.smile1);
								butBig[i][j].startAnimation(scaleizmen1);
								scorePlayer1++;
								score1.setText(scorePlayer1+"");
								isFindClosedSquare=true;	
							}								
						}	
					}	
				}
				
				// Closing a box makes step even here, so the computer block below is skipped. The
				// player's next click raises step to odd again, which gives the player another
				// move.
				if(isFindClosedSquare) step++;
				
				// If step is still odd, no box closed. The computer's line is fed back through
				// onClick, where step++ makes step even and the branch below scores it.
				if(step % 2 ==1) {//computer choice
					butComputer=analiz.setLine(big, sideVert, sideHoriz, butSideVert, butSideHoriz);
					if (butComputer!=null) {
						onClick(butComputer);
					}
					if (butComputer==null) {
						Log.d(TAG, " null butComputer !!!!!!!!!!!!!!");
					}
				}	
				
			}else if (step % 2 == 0 && butComputer!=null) {
				
				// Reached from the recursive call. This branch does not write the chosen line into
				// sideVert or sideHoriz; the scan below sees whatever the arrays hold once setLine
				// has returned.
				butComputer.startAnimation(scaleizmen2);
				butComputer.setEnabled(false);
				for (int i = 0; i < arrIdButBig.length; i++) {
					for (int j = 0; j < arrIdButBig.length; j++) {
						// Every box is rescanned after each line. The big[i][j]==0 test keeps an
						// owned box from being scored twice, while one line can still close two
						// boxes at once.
						if (sideHoriz[i][j]!=0 && sideHoriz[i+1][j]!=0 && sideVert[i][j]!=0 && sideVert[i][j+1]!=0) {
							if (big[i][j]==0) {
								big[i][j]=2;
								butBig[i][j].setBackgroundResource(OptionsActivity.smile2);
								butBig[i][j].startAnimation(scaleizmen2);
								scorePlayer2++;
								score2.setText(scorePlayer2+"");
								isFindClosedSquareComp=true;	
							}						
						}	
					}	
				}
				
				// A closed box keeps the turn with the computer: step becomes odd, and the
				// recursive onClick raises it to even again. The computer therefore keeps moving
				// until a line closes nothing or setLine returns null.
				if(isFindClosedSquareComp) {
					step++;
					butComputer=analiz.setLine(big, sideVert, sideHoriz, butSideVert, butSideHoriz);
					if (butComputer!=null) {
						onClick(butComputer);
					}
					if (butComputer==null) {
						Log.d(TAG, " null butComputer !!!!!!!!!!!!!!");
					}
				}	
			}
		}//end play with computer
		
		// Both people share this handler, and the parity of step picks owner 1 or 2 and the
		// matching image.
		if (numberOfPlayers==2) {	
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 6; j++) {
					if(butSideVert[i][j]==v) {
						if (step % 2 == 1) {
							sideVert[i][j] = 1;
							butSideVert[i][j].setBackgroundResource(OptionsActivity.vert1);
						}else {
							sideVert[i][j] = 2;
							butSideVert[i][j].setBackgroundResource(OptionsActivity.vert2);
						}
						butSideVert[i][j].startAnimation(scaleizmen1);
						butSideVert[i][j].setEnabled(false);
					}								
				}
			}		
			for (int i = 0; i < 6; i++) {
				for (int j = 0; j < 5; j++) {
					if(butSideHoriz[i][j]==v) {
						if (step % 2 == 1) {
							sideHoriz[i][j] = 1;
							butSideHoriz[i][j].setBackgroundResource(OptionsActivity.horiz1);
						}else {
							sideHoriz[i][j] = 2;
							butSideHoriz[i][j].setBackgroundResource(OptionsActivity.horiz2);
						}
						butSideHoriz[i][j].startAnimation(scaleizmen1);
						butSideHoriz[i][j].setEnabled(false);
					}								
				}
			}
			for (int i = 0; i < arrIdButBig.length; i++) {
				for (int j = 0; j < arrIdButBig.length; j++) {
					if (sideHoriz[i][j]!=0 && sideHoriz[i+1][j]!=0 && sideVert[i][j]!=0 && sideVert[i][j+1]!=0) {
						if (big[i][j]==0) {
							if (step % 2 == 1) {
								big[i][j]=1;
								butBig[i][j].setText("");
								butBig[i][j].setBackgroundResource(OptionsActivity.smile1);
								butBig[i][j].startAnimation(scaleizmen1);
								scorePlayer1++;
								score1.setText(scorePlayer1+"");
								isFindClosedSquare=true;								
							}else {
								big[i][j]=2;
								butBig[i][j].setText("");
								butBig[i][j].setBackgroundResource(OptionsActivity.smile2);
								butBig[i][j].startAnimation(scaleizmen1);
								scorePlayer2++;
								score2.setText(scorePlayer2+"");
								isFindClosedSquare=true;								
							}
						}						
					}	
				}	
			}
			
			// As in the computer game, the extra increment keeps the parity, so whoever closed a
			// box clicks again.
			if(isFindClosedSquare) step++;
		
			}
		
		// The game ends when all 25 boxes are owned. Because 25 is odd a tie cannot happen, for
		// example 13 to 12, so exactly one of the two branches below runs.
		if(scorePlayer1+scorePlayer2==25) {
			if(scorePlayer1>scorePlayer2) {
				player2.setBackgroundResource(OptionsActivity.smileSad2);
				for (int i = 0; i < arrIdButBig.length; i++) {
					for (int j = 0; j < arrIdButBig.length; j++) {
						if(big[i][j]==2) {
							butBig[i][j].setBackgroundResource(OptionsActivity.smileSad2);
						}
						if(big[i][j]==1) {
							butBig[i][j].setBackgroundResource(OptionsActivity.smileBig1);
						}
					}	
				}	
			}
			if(scorePlayer1<scorePlayer2) {
				player1.setBackgroundResource(OptionsActivity.smileSad1);
				for (int i = 0; i < arrIdButBig.length; i++) {
					for (int j = 0; j < arrIdButBig.length; j++) {
						if(big[i][j]==1) {
							butBig[i][j].setBackgroundResource(OptionsActivity.smileSad1);
						}
						if(big[i][j]==2) {
							butBig[i][j].setBackgroundResource(OptionsActivity.smileBig2);
						}
					}	
				}	
			}
		}
			
		// An even step means the next click makes it odd, so player 1 moves next. For example,
		// step 0 shows color1 and step 1 shows color2.
		if((step+1) % 2 == 1) {
			butMove.setBackgroundResource(OptionsActivity.color1);																		
		}else {
			butMove.setBackgroundResource(OptionsActivity.color2);																		
		}	
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result=true;
		Intent intent;
		switch (item.getItemId()) {
		case R.id.main_menu:
			finish();
			// Finishes this activity and brings FirstActivity forward with
			// FLAG_ACTIVITY_CLEAR_TOP, so activities stacked above it are dropped.
			intent = new Intent(this, FirstActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.restart:
			restart();
			break;
		case R.id.options:
			intent = new Intent(this, OptionsActivity.class);
			startActivity(intent);
			break;
		case R.id.rules:
			intent = new Intent(this, RulesActivity.class);
			startActivity(intent);
			break;
		case R.id.quit:
			finish();
			break;
		
			default: 
				result = super.onOptionsItemSelected(item);
		}
		return result;
	
	}
	
	/**
	 * Clears the model arrays, makes the line buttons transparent and clickable again, and resets
	 * the counters. step 0 means player 1 moves first, while butComputer and numberOfPlayers keep
	 * their values.
	 */
	public void restart(){
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 6; j++) {
				sideVert[i][j]=0;
				butSideVert[i][j].setBackgroundColor(Color.TRANSPARENT);
				butSideVert[i][j].setEnabled(true);				
			}
		} 
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 5; j++) {
				sideHoriz[i][j]=0;
				butSideHoriz[i][j].setBackgroundColor(Color.TRANSPARENT);
				butSideHoriz[i][j].setEnabled(true);				
			}
		} 
		
		for (int i = 0; i < arrIdButBig.length; i++) {
			for (int j = 0; j < arrIdButBig.length; j++) {
				butBig[i][j].setBackgroundColor(Color.TRANSPARENT);
				big[i][j]=0;
			}
		} 
		
		step=0;
		scorePlayer1=0;
		scorePlayer2=0;
		score1.setText("0");
		score2.setText("0");
		butMove.setBackgroundResource(OptionsActivity.color1);
		player1.setBackgroundResource(OptionsActivity.smileBig1);
		player2.setBackgroundResource(OptionsActivity.smileBig2);
	}
	
	
/**
 * Redraws every owned box and line from the model arrays, so images chosen in OptionsActivity take
 * effect on return. Unowned cells are left as they are.
 */
protected void onResume() {
		Log.d(TAG, "MainActivitonResume");
		
		
		for (int i = 0; i < arrIdButBig.length; i++) {
			for (int j = 0; j < arrIdButBig.length; j++) {
				if(big[i][j]==1) {
					butBig[i][j].setBackgroundResource(OptionsActivity.smile1);
				}else if (big[i][j]==2) {
					butBig[i][j].setBackgroundResource(OptionsActivity.smile2);
				}
			}
		}
		
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 6; j++) {
				if(sideVert[i][j]==1) {
					butSideVert[i][j].setBackgroundResource(OptionsActivity.vert1);
				}else if (sideVert[i][j]==2) {
					butSideVert[i][j].setBackgroundResource(OptionsActivity.vert2);
				}
			}
		} 
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 5; j++) {
				if(sideHoriz[i][j]==1) {
					butSideHoriz[i][j].setBackgroundResource(OptionsActivity.horiz1);
				}else if (sideHoriz[i][j]==2) {
					butSideHoriz[i][j].setBackgroundResource(OptionsActivity.horiz2);
				}
			}
		} 
		
		// Same turn-indicator rule as at the end of onClick: an even step shows color1 and an odd
		// step shows color2.
		if((step+1) % 2 == 1) {
			butMove.setBackgroundResource(OptionsActivity.color1);																		
		}
		if((step+1) % 2 == 0) {
			butMove.setBackgroundResource(OptionsActivity.color2);																		
		}
	       
		// A finished game is cleared on resume. Otherwise the two player faces are set back to
		// their normal images.
		if(scorePlayer1+scorePlayer2==25) {
			restart();
		}else {
			player1.setBackgroundResource(OptionsActivity.smileBig1);
			player2.setBackgroundResource(OptionsActivity.smileBig2);
		}
		
		
	    super.onResume();
	}
}
