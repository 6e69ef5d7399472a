package com.quabera.app.enotesclassiclite;

public class PracticalNumbers {
	public int[] getPracticalNumbers(int min, int max){
	// the range is inclusive on both ends
	int practical[] = new int[max-min+1];
	int num = min, indx = 0;
	while(num<=max){
		int sum=0 , notprac=0;

		// find all the factors of num
		// for every factor f, f-1 should not exceed the sum of previously found factors
		for(int f=1;f<=num/2;f++){
			if(num%f==0){
				// 10 fails here at factor 5, since 4 exceeds 1+2; 6 passes with 1, 2, 3.
				if(sum<f-1){
					notprac=1;
					break;
				}
				sum+=f;
			}
		}

		if(notprac==0 && sum>=num-1){
			// num is a practical number
			practical[indx++] = num;
		}
		num++;
	}
	
	// For min of 1 or more, stored values are positive and packed at the front, so the nonzero
	// count gives the length.
	int cnt = 0;
	
	for(int i=0;i<practical.length;i++){
		if(practical[i] != 0){
			cnt ++;
		}
	}
	
	int[] practicals = new int[cnt];
	
	for(int i=0;i<cnt;i++){
		practicals[i] = practical[i];
	}
	return practicals;
	
	}
}
