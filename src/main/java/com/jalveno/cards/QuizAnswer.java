/*
 * Holds one quiz question: its URL, its text, the correct answer and the answer the user picked,
 * which stays null until setSelectedAnswer is called.
 */
package com.jalveno.cards;

public final class QuizAnswer
{
  Boolean correctAnswer;
  String questionText;
  Boolean selectedAnswer;
  String url;
  
  public QuizAnswer(String url, String questionText, Boolean correctAnswer)
  {
    this.url = url;
    this.questionText = questionText;
    this.correctAnswer = correctAnswer;
  }
  
  public final String getUrl()
  {
    return this.url;
  }
  
  public final void setCorrectAnswer(Boolean correctAnswer)
  {
    this.correctAnswer = correctAnswer;
  }
  
  public final String getQuestionText()
  {
    return this.questionText;
  }
  
  public final void setSelectedAnswer(Boolean selectedAnswer)
  {
    this.selectedAnswer = selectedAnswer;
  }
  
  public final Boolean getCorrectAnswer()
  {
    return this.correctAnswer;
  }
  
  public final Boolean getSelectedAnswer()
  {
    return this.selectedAnswer;
  }
  
  /**
   * True only when correctAnswer and selectedAnswer are the same object, so a null selection
   * against a set correct answer gives false.
   */
  public final Boolean isAnswerCorrect()
  {
    return this.correctAnswer == this.selectedAnswer;
  }
  
  /**
   * Text output uses the label BQH and quotes the two string fields.
   */
  public final String toString()
  {
    return "BQH{url='" + this.url + '\'' + ", questionText='" + this.questionText + '\'' + ", correctAnswer=" + this.correctAnswer + ", selectedAnswer=" + this.selectedAnswer + '}';
  }
}
