/*
 * A plain holder that DataBaseHandler fills and the screens read: every value, numeric ids
 * included, travels as a String through a getter and setter pair, with no checks or conversion in
 * between. The tests read a bookmark's category position back as the text "4" from getTopic.
 */
package com.belredex.reasoning.veinroid;

/**
 * One row as DataBaseHandler reads it: a question with its options, answer and solution, or a
 * bookmark's topic (category position) and question id.
 */
public class Bean {

	/**
	 * All fields start null and stay so until their setter runs, so a getter for a column that was
	 * never set returns null.
	 */
	private String Topic, Topic_Ques_Id, Ques_Id, Question, Option_1, Option_2, Option_3,
			Option_4, Answer, Solution;

	public String getTopic() {
		return Topic;
	}

	public void setTopic(String topic) {
		Topic = topic;
	}

	public String getTopic_Ques_Id() {
		return Topic_Ques_Id;
	}

	public void setTopic_Ques_Id(String topic_Ques_Id) {
		Topic_Ques_Id = topic_Ques_Id;
	}

	public void setQues_Id(String ques_Id) {
		Ques_Id = ques_Id;
	}

	public String getQuestion() {
		return Question;
	}

	public void setQuestion(String question) {
		Question = question;
	}

	public String getOption_1() {
		return Option_1;
	}

	public void setOption_1(String option_1) {
		Option_1 = option_1;
	}

	public String getOption_2() {
		return Option_2;
	}

	public void setOption_2(String option_2) {
		Option_2 = option_2;
	}

	public String getOption_3() {
		return Option_3;
	}

	public void setOption_3(String option_3) {
		Option_3 = option_3;
	}

	public String getOption_4() {
		return Option_4;
	}

	public void setOption_4(String option_4) {
		Option_4 = option_4;
	}

	public String getAnswer() {
		return Answer;
	}

	public void setAnswer(String answer) {
		Answer = answer;
	}

	public String getSolution() {
		return Solution;
	}

	public void setSolution(String solution) {
		Solution = solution;
	}
}
